#!/bin/bash
# Android resource step of the Maven build (bound to generate-sources by exec-maven-plugin).
# usage: android-build.sh BASEDIR BUILD_DIR FRAMEWORK_RES_APK APP_PACKAGE
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar/{main,test}/, once, and makes
#     its resources aapt-v1-friendly (tools/fix-aar-res.py);
#  2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes),
#     which is how they get onto kotlinc's, javac's and surefire's classpath;
#  3. stages src/main/res (res/navigation -> res/xml, aapt v1 has no navigation type) and runs aapt v1:
#     target/resources.ap_ (binary resources + manifest + assets, loaded by Robolectric) and R.java
#     (with the app's attributes pinned, a first pass finds the types to pin: tools/pin-types.py);
#  4. writes R classes for every library package (tools/r-classes.py).
set -euo pipefail
BASE=$1; OUT=$2; FW=$3; APP_PKG=$4
GEN=$OUT/generated-sources/aapt
TOOLS=$BASE/tools
mkdir -p "$OUT/classes" "$OUT/test-classes"

res_args=(); lib_pkgs=(); asset_args=()
for scope in main test; do
  [ $scope = main ] && dest=$OUT/classes || dest=$OUT/test-classes
  for aar in "$OUT"/aar/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=${aar%.aar}
    if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
      rm -rf "$d"
      unzip -qo "$aar" -d "$d" -x 'META-INF/*' 'jni/*' 'lint.jar' 'annotations.zip' 2>/dev/null || [ $? -eq 11 ]
      [ -d "$d/res" ] && python3 "$TOOLS/fix-aar-res.py" "$d/res"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
      done
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
    if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
      lib_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done

RES=$OUT/aapt-res
rm -rf "$RES" "$GEN"; mkdir -p "$GEN"
cp -r "$BASE/src/main/res" "$RES"
nav=0
for n in "$RES"/navigation*; do
  [ -d "$n" ] || continue; nav=1
  x=$RES/xml${n#"$RES"/navigation}; mkdir -p "$x"; mv "$n"/* "$x"/; rmdir "$n"
done
if [ $nav = 1 ]; then grep -rl '@navigation/' "$RES" | xargs -r sed -i 's#@navigation/#@xml/#g'; fi
python3 "$TOOLS/fix-aar-res.py" "$RES"
if [ -d "$BASE/src/main/assets" ]; then asset_args=(-A "$BASE/src/main/assets" "${asset_args[@]}"); fi

echo "aapt: ${#res_args[@]} library res args, ${#lib_pkgs[@]} library R packages"
# aapt v1 wants attr as resource type 1, but the app pins its attributes at 0x7f04.... (res/values/public.xml,
# for the raw ids in app.nav.StyleableAttrs): a first pass lists the types, tools/pin-types.py pins each
# other type to an id of its own, and type 1 stays empty.
if grep -qs 'type="attr"' "$RES/values/public.xml"; then
  TYPES=$OUT/aapt-types
  rm -rf "$TYPES"; mkdir -p "$TYPES/gen"; cp -r "$RES" "$TYPES/res"; rm "$TYPES/res/values/public.xml"
  aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" \
    -S "$TYPES/res" "${res_args[@]}" -I "$FW" -J "$TYPES/gen"
  python3 "$TOOLS/pin-types.py" "$TYPES/gen/${APP_PKG//.//}/R.java" "$RES/values/public.xml" "$RES/values/public-types.xml"
fi
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$RES" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FW" -J "$GEN" -F "$OUT/resources.ap_"

python3 "$TOOLS/r-classes.py" "$GEN" "$APP_PKG" $nav "${lib_pkgs[@]}"

