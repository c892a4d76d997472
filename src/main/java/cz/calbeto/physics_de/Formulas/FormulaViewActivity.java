/*
 * Shows one physics formula: an image plus a text made of a description and up to six quantities
 * with their base units, all read from the Intent extras that started the screen. The static show
 * method packs those extras from resource ids and symbol/unit pairs, and onCreate unpacks the same
 * keys, so the key names in both places must stay in step. The up arrow in the action bar is sent
 * to the normal back behaviour.
 */
package cz.calbeto.physics_de.Formulas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cz.calbeto.physics_de.R;

public class FormulaViewActivity extends AppCompatActivity {

    ImageView imageView;
    TextView tvDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formula_view);

       //Make back button work.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        imageView = findViewById(R.id.image_formula);
        tvDescription = findViewById(R.id.tv_description);

        // "image" must hold a drawable resource id; getInt gives 0 when the key is absent.
        int image = getIntent().getExtras().getInt("image");
        imageView.setImageResource(image);




        // If the "Description" extra is missing, string concatenation puts the word null at the
        // start of the text.
        String text = getIntent().getStringExtra("Description") + "\n" + getString(R.string.base_unit) + ":\n";

        //Add quantities(+their base units) to the text.
        String quantity1 = "[ " + getIntent().getStringExtra("Element1") + " ] = "
                + getIntent().getStringExtra("Element1_Base_Unit") + "\n";
            // A missing extra turns into the text null, and an empty symbol gives "[  ]", so both
            // cases drop the line; for Element1 "F" with unit "N" the added line is "[ F ] = N". A
            // symbol or unit that itself contains the letters null is dropped too.
            if (!quantity1.contains("null") && !quantity1.contains("[  ]"))
                text = text + quantity1;

        String quantity2 = "[ " + getIntent().getStringExtra("Element2") + " ] = "
                + getIntent().getStringExtra("Element2_Base_Unit") + "\n";
            if (!quantity2.contains("null") && !quantity2.contains("[  ]"))
                text = text + quantity2;

        String quantity3 = "[ " + getIntent().getStringExtra("Element3") + " ] = "
                + getIntent().getStringExtra("Element3_Base_Unit") + "\n";
            if (!quantity3.contains("null") && !quantity3.contains("[  ]"))
                text = text + quantity3;


        // Only Element1 to Element6 are read, so pairs beyond the sixth that show may send are
        // never displayed.
        String quantity4 = "[ " + getIntent().getStringExtra("Element4") + " ] = "
                + getIntent().getStringExtra("Element4_Base_Unit") + "\n";
            if (!quantity4.contains("null") && !quantity4.contains("[  ]"))
                text = text + quantity4;

        String quantity5 = "[ " + getIntent().getStringExtra("Element5") + " ] = "
                + getIntent().getStringExtra("Element5_Base_Unit") + "\n";
            if (!quantity5.contains("null") && !quantity5.contains("[  ]"))
                text = text + quantity5;

        String quantity6 = "[ " + getIntent().getStringExtra("Element6") + " ] = "
                + getIntent().getStringExtra("Element6_Base_Unit") + "\n";
            if (!quantity6.contains("null") && !quantity6.contains("[  ]"))
                text = text + quantity6;

        tvDescription.setText(text);

        getSupportActionBar().setTitle(getIntent().getStringExtra("Name"));

        //Set soft navigation bar color
        try
        {
            // Any exception from colouring the navigation bar is swallowed, so the screen still
            // opens.
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.colorPrimary));
        }
        catch(Exception ignore){}
    }


    /**
     * Starts this screen for a formula that has no database row. elements holds symbol/unit
     * pairs, sent as Element1, Element1_Base_Unit, Element2 and so on.
     */
    public static void show(Context from, int name, int description, int image, String... elements) {
        Intent intent = new Intent(from, FormulaViewActivity.class);
        intent.putExtra("Name", from.getString(name));
        intent.putExtra("Description", from.getString(description));
        // elements.length / 2 rounds down, so a trailing symbol without a unit is dropped; for
        // ("v", "m.s^-1", "t") only Element1 and Element1_Base_Unit are sent.
        for (int i = 0; i < elements.length / 2; i++) {
            intent.putExtra("Element" + (i + 1), elements[2 * i]);
            intent.putExtra("Element" + (i + 1) + "_Base_Unit", elements[2 * i + 1]);
        }
        // These keys must match the ones read in onCreate.
        intent.putExtra("image", image);
        from.startActivity(intent);
    }

    //Make back-button(in ActionBar) work with this code
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // android.R.id.home is the up arrow enabled in onCreate; any other item goes to the
        // superclass.
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
