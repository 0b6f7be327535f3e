#!/bin/bash
# Run by Maven (generate-sources) after dependency:copy-dependencies has copied every AAR to $T/aars:
# 1) unzips each AAR; its classes.jar (+ libs/*.jar) is unzipped into $T/classes, so javac and the tests see it;
# 2) aapt (v1) makes R.java for the app package and for every library package, plus $T/resources.ap_;
# 3) writes com/android/tools/test_config.properties, which tells Robolectric where the resources are.
set -euo pipefail
T=$(realpath -m "${1:-target}")
# aapt2-only syntax that aapt 1 rejects: <id name=../>, <attr format=.. name="android:..">, forward "@id/x" refs
fix() { find "$1" -name '*.xml' -exec sed -i -E -e 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#"@id/#"@+id/#g' {} +; }
rm -rf "$T/res"; cp -r src/main/res "$T/res"; fix "$T/res"
res=(-S "$T/res"); pkgs=()
for aar in "$T"/aars/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/res" ] || [ -s "$d/R.txt" ] || continue
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  if [ -d "$d/res" ]; then fix "$d/res"; res+=(-S "$d/res"); fi
done
mkdir -p "$T/generated-sources/r" "$T/classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=gyjf.jsdoo.dsk
P
