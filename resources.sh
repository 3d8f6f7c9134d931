#!/bin/bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, makes R.java
# and the resource apk with Debian's aapt, and tells Robolectric where they are.
set -e
target="$1"
base="$(cd "$(dirname "$0")" && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar, destination folder
    local work="$target/aar/unpacked/$(basename "$1" .aar)-$RANDOM"
    mkdir -p "$work" "$2"
    (cd "$work" && jar xf "$1")
    for jar in "$work"/classes.jar "$work"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar"); fi
    done
    if [ -n "$(ls -A "$work/res" 2>/dev/null)" ]; then resources+=(-S "$work/res"); fi
    rm -rf "$work/classes.jar" "$work/libs"
}

rm -rf "$target/aar/unpacked" "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
resources=(-S "$base/src/main/res")
while read -r aar; do unpack "$aar" "$target/classes"; done < <(find "$target/aar/main" -name '*.aar' | sort)
while read -r aar; do unpack "$aar" "$target/test-classes"; done < <(find "$target/aar/test" -name '*.aar' | sort)

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${resources[@]}" -I "$framework" \
    --extra-packages android.support.compat:android.support.v7.recyclerview:com.ogaclejapan.smarttablayout:android.support.coordinatorlayout \
    -J "$target/generated-sources/r" -F "$target/resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
EOF
