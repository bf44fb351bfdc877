#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. puts the classes of each AAR that Maven fetched on the class path (main ones into classes/,
#     test ones into test-classes/), and keeps each AAR's res/ and package name;
#  2. runs Debian's aapt over src/main/res and those res/ folders: R.java for the app and each
#     library package, and the resource APK that Robolectric loads;
#  3. writes the test_config.properties by which Robolectric finds the app.
set -eu
T=$1
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
res_args=() packages=()
unpack() { # unpack <aar folder> <classes folder>
  local aar name dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -e "$dir/.done" ] || [ ! -e "$2/.aar-$name" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      # support-v4's classes.jar holds no classes: unzip then exits 11, which is no failure.
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && { unzip -q -o "$jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; }
      done
      touch "$dir/.done" "$2/.aar-$name"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
}
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"

mkdir -p "$T/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.valdavan.kdz$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"
# The app keeps its own Manifest.java (the GeTui permission) in src/main/java.
rm -f "$T/generated-sources/r/com/valdavan/kdz/Manifest.java"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.valdavan.kdz
CONF
