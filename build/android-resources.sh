#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes into target/classes
# (and the test AARs' into target/test-classes), then packages src/main/res with every AAR's res through
# Debian's aapt: R.java for the app and each AAR package, and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() { # aar file, class output
  local dir="$T/aar/$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$2"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2"; done
  fi
  return 0
}

res_dirs=(-S src/main/res)
packages=()
# The pom lists the AARs consumers first; aapt keeps the first definition of a resource.
for name in $(grep -o '<artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar' pom.xml \
              | sed 's#<artifactId>\([^<]*\)</artifactId><version>\([^<]*\)</version>.*#\1-\2#'); do
  aar="$T/aars/$name.aar"
  if [ -f "$aar" ]; then
    unpack "$aar" "$T/classes"
  elif [ -f "$T/test-aars/$name.aar" ]; then
    unpack "$T/test-aars/$name.aar" "$T/test-classes"
    continue
  else
    echo "missing $aar" >&2; exit 1
  fi
  dir="$T/aar/$name"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_dirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_dirs[@]}" "${assets[@]}" -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.jalsanix.artist_greeting_card
PROPS
