#!/bin/sh
# Builds the app under R's ids and checks that each id of R names a resource of the app.
set -e
r=src/main/java/valvadex/ai_bakatamas/CELEST_Watches/R.java
rm -rf target && mkdir -p target
javac -d target/classes $r
awk '/^package/ {sub(";", "", $2); p = $2} /final class [a-z]/ {t = $5}
  /int / {sub(";", "", $6); print p ":" t "/" $4 " = " $6}' $r > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids target/ids.txt -o target/app.apk target/res.zip
aapt2 dump resources target/app.apk > target/dump.txt
sed 's/.*:\(.*\) = \(.*\)/resource \2 \1/' target/ids.txt | while read -r line; do
  grep -qF "$line" target/dump.txt || echo "not in the app: $line"
done > target/missing.txt
if [ -s target/missing.txt ]; then cat target/missing.txt; exit 1; fi
echo "$(wc -l < target/ids.txt) ids of R name the app's resources"
