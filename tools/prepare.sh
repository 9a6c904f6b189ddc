#!/bin/bash
# Runs at generate-sources: gathers the sources that are built, unpacks the AARs onto the class
# paths, links the resources with aapt2 (keeping the first commit's ids) and writes Robolectric's
# test_config.properties.
set -euo pipefail
T="$1"; LEFT_OUT="${2:-}"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
cd "$ROOT"

# 1. Sources: src/main/java and stubs/java, less the left-out list and the first commit's R files
#    (aapt2 makes the R classes that are compiled; the old ones are the source of their ids).
rm -rf "$T/build-src"; mkdir -p "$T/build-src"
cp -r src/main/java/. "$T/build-src/"
[ -d stubs/java ] && cp -r stubs/java/. "$T/build-src/"
rm -f "$T/build-src/com/sollemex/lottothai/R.java" "$T/build-src/com/sollemex/bannersdk/R.java"
for f in $LEFT_OUT; do rm -rf "$T/build-src/$f"; done

# 2. AARs: classes.jar and libs/*.jar into the class output; test-only AARs into test-classes.
mkdir -p "$T/classes" "$T/test-classes" "$T/aars"
main_aars=$(tr ':' '\n' < "$T/aar-main.txt" | grep -v '^$' || true)
test_aars=$(tr ':' '\n' < "$T/aar-test.txt" | grep -v '^$' || true)
res_zips=(); packages=()
for aar in $test_aars; do
  name=$(basename "$aar" .aar); dir="$T/aars/$name"
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; fi
  main=false; out="$T/test-classes"
  if grep -qxF "$aar" <<< "$main_aars"; then main=true; out="$T/classes"; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
  $main || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    if [ ! -f "$T/aars/$name.zip" ]; then
      rm -rf "$dir/res-fixed"; cp -r "$dir/res" "$dir/res-fixed"
      # android:lStar is unknown to the API 29 framework that aapt2 links against.
      grep -rl 'lStar' "$dir/res-fixed" | xargs -r sed -i '/android:lStar/d' || true
      aapt2 compile --dir "$dir/res-fixed" -o "$T/aars/$name.zip"
    fi
    res_zips+=(-R "$T/aars/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done

# 3. The first commit's ids, pinned: both R files (styleables aside) and the bare ids in code.
python3 tools/stable_ids.py src/main/java/com/sollemex/lottothai/R.java src/main/java/com/sollemex/bannersdk/R.java \
  > "$T/stable-ids.txt"
cat tools/bare-ids.txt >> "$T/stable-ids.txt"

# 4. The app's resources, linked last so that they override the libraries'.
aapt2 compile --dir src/main/res -o "$T/app-res.zip"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}:com.sollemex.bannersdk")
aapt2 link -o "$T/app-res.apk" --manifest src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  --auto-add-overlay --stable-ids "$T/stable-ids.txt" --java "$T/generated-sources/r" \
  --extra-packages "$extra" -A src/main/assets "${res_zips[@]}" -R "$T/app-res.zip"

# 5. The build fails if any id of the first commit came out different.
python3 tools/stable_ids.py --check "$T/stable-ids.txt" "$T/generated-sources/r/com/sollemex/lottothai/R.java"

# 6. Robolectric reads the linked resources from here.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/app-res.apk
android_custom_package=com.sollemex.lottothai
PROPS
