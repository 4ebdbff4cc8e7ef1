#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied into <target>/aar:
#  - classes.jar and libs/*.jar of each become the module's classes (<target>/classes);
#  - res/ of each goes to <target>/res/<name>, with the three aapt 1 fixes of shared/aar-res-check.sh
#    ((1) <id name> -> <item type="id">, (2) no format on android: attrs, (3) forward @id names
#    declared in <target>/res/_ids);
#  - the package of each AAR manifest is listed in <target>/packages.txt (aapt --extra-packages).
set -e
T=$1
stamp=$T/classes/.aars
if [ -f "$stamp" ] && [ -z "$(find "$T/aar" -name '*.aar' -newer "$stamp")" ]; then exit 0; fi
rm -rf "$T/res" "$T/x" "$T/classes"; mkdir -p "$T/classes" "$T/res" "$T/x"
: > "$T/packages.txt"
for f in "$T"/aar/*.aar; do
  n=$(basename "$f" .aar); d=$T/x/$n
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes" || [ $? -eq 1 ]; fi
  done
  case $n in support-compat-*|coordinatorlayout-28.*|design-28.*) ;; *) grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 >> "$T/packages.txt";; esac
  # support-compat's res/ repeats androidx.core's attrs in older formats (and the support design
  # library's, material's): only their classes are used.
  case $n in support-compat-*|coordinatorlayout-28.*|design-28.*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then cp -r "$d/res" "$T/res/$n"; fi
done
rm -f "$T"/classes/META-INF/*.SF "$T"/classes/META-INF/*.RSA "$T"/classes/META-INF/*.DSA
find "$T/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
mkdir -p "$T/res/_ids/values"
(echo '<resources>'; grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$T/res" | sed -E 's#@\+?id/##' | sort -u \
  | sed 's#.*#  <item type="id" name="&"/>#'; echo '</resources>') > "$T/res/_ids/values/ids.xml"
sort -u -o "$T/packages.txt" "$T/packages.txt"
touch "$stamp"
