#!/usr/bin/env bash
# Build helper, run by Maven at generate-sources: unpacks the AARs that Maven copied into
# target/aars (and target/aars-test), puts their classes on the class path, and makes R
# for the app and every library from one resource table with Debian's aapt.
# Usage: prepare.sh <jetifier class path>
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
unpack() { # aar, into-classes
  local aar=$1 dest=$T/aar/$(basename "$1" .aar)
  [ -f "$dest/.done" ] && return 0
  rm -rf "$dest"; mkdir -p "$dest"
  if [[ $(basename "$aar") == refresh-* ]]; then
    java -cp "$JETIFIER_CP" tools/Jetify.java "$aar" "$dest.jetified.aar"
    aar=$dest.jetified.aar
  fi
  unzip -q -o "$aar" -d "$dest"
  for jar in "$dest"/classes.jar "$dest"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'
  done
  # aapt1 does not take <id name="x"/> in values files
  find "$dest/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  touch "$dest/.done"
}
JETIFIER_CP=${1:-}
for aar in $T/aars/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done
args=() pkgs=com.galrera.english:com.galrera.framework
for aar in $T/aars/*.aar; do
  dest=$T/aar/$(basename "$aar" .aar)
  [ -d "$dest/res" ] && args+=(-S "$dest/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dest/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs=$pkgs:$pkg
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$pkgs"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.tormeto.muke
PROPS
