#!/bin/sh
# Unpacks the AAR libraries, makes R with Debian's aapt and writes Robolectric's test config.
# Run by Maven (exec-maven-plugin, phase initialize) from the project's root, with the build
# directory.
set -e
T=${1:-target}
root=$(pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools"
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
RES_ARGS=""
PKGS=""
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -f "$dir.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
    if [ -d "$dir/res" ]; then
      # aapt v1 reads neither <id name/> tags, formats on android: attrs, nor @id/ ids it has
      # not seen.
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS="$RES_ARGS -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$pkg"
  fi
done
# Assets: src/main/assets, plus bible.zip built from the Bible's SQL text.
rm -rf "$T/assets"
mkdir -p "$T/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
[ -f scripts/make_bible_zip.py ] && python3 scripts/make_bible_zip.py src/main/bible/bible.sql "$T/assets/bible.zip"
ASSETS="-A $T/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res $RES_ARGS -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" $ASSETS \
  --extra-packages "${PKGS#:}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$T/assets
android_custom_package=com.quatatra
PROPS
true
