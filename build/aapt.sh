#!/usr/bin/env bash
# Run by Maven in target/: unpacks the AARs that it copied to aars/main (main code's) and aars/test
# (all), their classes into classes/ and, for the test-only ones, test-classes/; then compiles the
# app's resources with the libraries' ones into an R class for each package and the resource table
# (resources.ap_) that Robolectric loads.
# Arguments: the app's src/main, the framework-res.apk to link against, the app's package.
set -e
main=$1 framework=$2 package=$3
res= packages=
for scope in main test; do
  out=classes; [ $scope = test ] && out=test-classes
  mkdir -p $out
  for aar in aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    [ $scope = main ] || [ ! -e "aars/main/${aar##*/}" ] || continue
    dir=aar/$(basename "$aar" .aar)
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d $out
    [ $scope = test ] && continue
    [ ! -d "$dir/res" ] || res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
  done
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -I "$framework" -S "$main/res" \
  $res --extra-packages "${packages#:}" -J generated-sources/r -F resources.ap_
printf '%s\n' "android_resource_apk=$PWD/resources.ap_" \
  "android_merged_manifest=$main/AndroidManifest.xml" \
  "android_custom_package=$package" > test-classes/com/android/tools/test_config.properties
