#!/bin/bash
# Puts the classes of the AARs that Maven copied to target/aar onto the class paths, and compiles
# the app's resources with theirs into R classes and target/resources.ap_ (read by Robolectric).
set -e
cd "$(dirname "$0")/.."
unpack() {
    for aar in target/aar/$1/*.aar; do
        dir=target/aar/$1/$(basename "$aar" .aar)
        rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
mkdir -p target/classes target/test-classes target/generated-sources/r
unpack main target/classes
unpack test target/test-classes
res=() packages=()
for dir in target/aar/main/*/; do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
