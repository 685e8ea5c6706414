#!/bin/sh
# Run by the build: unpacks the AARs in target/aars, links all resources with
# aapt and compiles the R classes into target/classes.
set -e
cd target
rm -rf aar gen
mkdir -p aar gen classes
pkgs=
res=
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi
  done
  v="$d/res/values/values.xml"
  # Debian's aapt takes <item type="id"/> but not <id/>
  if [ -f "$v" ]; then sed -i 's/<id name=/<item type="id" name=/' "$v"; fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_ \
  --extra-packages "${pkgs#:}" -S ../src/main/res $res
javac -nowarn -d classes $(find gen -name R.java)
