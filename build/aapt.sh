#!/bin/bash
# Links the app's resources with Debian's aapt: the app's res/ first, then each AAR's res/ that
# ../libs unpacked. Writes one R.java per package that the code takes R from (the manifest's
# package, each AAR's, each package the sources import R from or use R in) to
# <target>/generated-sources/r, the resource package to <target>/app.ap_, and the
# test_config.properties through which Robolectric finds them.
set -e
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
L=$ROOT/libs/target
FW=/usr/share/android-framework-res/framework-res.apk
for f in aapt "$FW"; do
  command -v "$f" >/dev/null || [ -f "$f" ] || { echo "missing $f: apt-get install aapt android-framework-res"; exit 1; }
done
mkdir -p "$T/generated-sources/r" "$T/generated-test-resources/com/android/tools"
# Packages whose R the code names: imports of <pkg>.R, and the package of each file that uses R unqualified.
SRC="$ROOT/src/main/java"; [ -d "$ROOT/stubs" ] && SRC="$SRC $ROOT/stubs"
PK=$( (cat "$L/packages.txt"
  grep -rhoE '^import [a-zA-Z0-9_.]+\.R$' $SRC | sed -E 's/^import //; s/\.R$//'
  grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' --include=*.kt --include=*.java $SRC \
    | xargs -r grep -hoE '^package [a-zA-Z0-9_.]+' | sed 's/^package //') | sort -u | grep -vx 'com.drarovan.hhome' | paste -sd: -)
S=(-S "$ROOT/src/main/res" -S "$L/res/_ids")
for d in "$L"/res/*; do [ "$(basename "$d")" = _ids ] || S+=(-S "$d"); done
A=(); [ -d "$ROOT/src/main/assets" ] && A=(-A "$ROOT/src/main/assets")
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -I "$FW" \
  -J "$T/generated-sources/r" --extra-packages "$PK" -F "$T/app.ap_" "${A[@]}" "${S[@]}"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/app.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.drarovan.hhome
P
