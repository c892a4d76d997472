#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (one folder per scope), puts their classes on the class
# paths and makes R and resources.ap_ with Debian's aapt. Called by pom.xml: aapt.sh AAR_DIR TARGET FRAMEWORK_RES
set -eu
aars=$1 target=$2 framework=$3
root=$(cd "$(dirname "$0")" && pwd)
res="" packages=""
for scope in compile runtime test; do
  [ -d "$aars/$scope" ] || continue
  classes="$target/classes"; [ "$scope" = test ] && classes="$target/test-classes"
  mkdir -p "$classes"
  for aar in "$aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$aars/x/$(basename "$aar" .aar)"
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
    done
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ]; then
      # aapt 1 reads no <id name="x"/> of aapt2's values.xml
      find "$dir/res" -name 'values*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
      res="$res -S $dir/res"
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && packages="$packages${packages:+:}$package"
  done
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" $res --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
