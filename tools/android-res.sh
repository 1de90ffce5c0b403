#!/usr/bin/env bash
# Android resources + AAR classes for a Maven/Robolectric build, using Debian's aapt (v1) only.
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project dir, after
# maven-dependency-plugin has copied every AAR to target/aar/.   $1 = org.robolectric:android-all jar
# Needs: apt-get install aapt android-framework-res unzip   (perl, sed: Debian base; java/javap: the JDK)
set -euo pipefail
ANDROID_ALL=$1
T=target W=target/aapt GEN=target/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
APP_R=src/main/java/${PKG//.//}/R.java            # the committed R (kept, never generated)
rm -rf $W $GEN; mkdir -p $W/lib $W/stub/res/values $GEN $T/classes $T/test-classes/com/android/tools
aapt_() { aapt "$@" 2>&1 | { grep -vE '^ResourceType W|^warning: Package not found|^$' || true; }; return ${PIPESTATUS[0]}; }

# 1. Unpack each AAR; classes.jar + libs/*.jar go into target/classes (on the compile AND test class path).
libres=""
for aar in $T/aar/*.aar; do
  d=$W/lib/$(basename "$aar" .aar); unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d "$d/res" ] && libres="$libres -S $d/res"
done

# 1b. Merged manifest: library components, e.g. the meta-data that lists Firebase's component registrars.
java tools/MergeManifests.java $W/AndroidManifest.xml $MANIFEST $W/lib/*/AndroidManifest.xml

# 2. App res is copied (never edited in place); navigation/ is unknown to aapt v1: the graph becomes
#    xml/<name> plus an alias <item type="navigation" name="<name>">@xml/<name></item>.
cp -r src/main/res $W/app-res
for f in $W/app-res/navigation*/*.xml; do
  [ -f "$f" ] || continue; dir=$(basename "$(dirname "$f")"); n=$(basename "$f" .xml)
  mkdir -p "$W/app-res/xml${dir#navigation}" "$W/app-res/values${dir#navigation}"
  mv "$f" "$W/app-res/xml${dir#navigation}/$n.xml"
  echo "<resources><item type=\"navigation\" name=\"$n\">@xml/$n</item></resources>" > "$W/app-res/values${dir#navigation}/nav_$n.xml"
done
rmdir $W/app-res/navigation* 2>/dev/null || true

# 3. aapt2-only syntax -> aapt v1 syntax, in AAR res and the app-res copy.
find $W/lib/*/res $W/app-res -name '*.xml' > $W/xmlfiles
xargs perl -0777 -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' < $W/xmlfiles > $W/macros
xargs perl -i -pe '
  BEGIN { open M, "'$W'/macros"; while (<M>) { chomp; ($k, $v) = split /\t/; $m{$k} = $v } }
  1 while s/\@macro\/(\w+)/$m{$1}/;                               # inline <macro> values
  s/^\s*<macro name=.*<\/macro>\s*$//;                            # and drop the <macro> definitions
  s/<id name=/<item type="id" name=/g;                            # <id name="x"/> shorthand
  s/<attr (format="[^"]*" )?name="(android:[^"]+)"( format="[^"]*")?/<attr name="$2"/g;  # no format on android: attrs
  s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;  # fraction dimens
  s/="\@id\//="\@+id\//g if $ARGV !~ m{/values[^/]*/};           # forward @id/ refs (aapt v1 is one-pass)
' < $W/xmlfiles

# 4. Stub 'android' package: public framework resources newer than API 29 (framework-res.apk) taken with
#    their real ids from android-all's android.R (attr format left open; bag types style/array skipped).
unzip -qo "$ANDROID_ALL" 'android/R$*.class' -d $W/fwr
aapt dump resources $FW 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([^:]*\): flags=0x[4-7].*/\1 \2/p' | tr . _ > $W/fw29
javap -constants -cp $W/fwr $(cd $W/fwr && ls android/R\$*.class | sed 's/\.class$//; s#/#.#g') | perl -ne '
  BEGIN { open F, "'$W'/fw29"; $h{$_} = 1 while <F>; print "<resources>\n";
  %d = (attr => "<attr name=\"%s\"/>", color => "<color name=\"%s\">#0000</color>", dimen => "<dimen name=\"%s\">0dp</dimen>",
        string => "<string name=\"%s\">x</string>", id => "<item type=\"id\" name=\"%s\"/>", bool => "<bool name=\"%s\">false</bool>",
        integer => "<integer name=\"%s\">0</integer>", drawable => "<drawable name=\"%s\">#0000</drawable>") }
  $t = $1 if /class android\.R\$(\w+)/;
  next unless /static final int (\w+) = (\d+);/ and !$h{"$t $1\n"} and $d{$t};
  printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>$d{$t}\n", $t, $1, $2, $1;
  END { print "</resources>\n" }' > $W/stub/res/values/stub.xml
echo '<manifest package="android"/>' > $W/stub/AndroidManifest.xml
aapt_ package -f -x -M $W/stub/AndroidManifest.xml -S $W/stub/res -F $W/android-stub.apk
INC="-I $W/android-stub.apk -I $FW"                  # stub first: its larger attr entryCount must come first

# 4b. Assets: AARs' then the app's (app wins), packed into the resource apk.
mkdir -p $W/assets; for d in $W/lib/*/assets src/main/assets; do [ -d "$d" ] && cp -r "$d"/. $W/assets/; done

# 5. public.xml pinning the committed R's ids. Pass 1 learns the real names (R turns '.' into '_').
AAPT="package -f --no-crunch --auto-add-overlay -M $W/AndroidManifest.xml $INC -A $W/assets -S $W/app-res $libres"
aapt_ $AAPT -F $W/pass1.ap_
aapt dump resources $W/pass1.ap_ 2>/dev/null | sed -n "s/.*spec resource 0x[0-9a-f]* $PKG:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p" > $W/names
perl -e '
  open N, "'$W'/names"; while (<N>) { chomp; ($t, $n) = split; ($m = $n) =~ tr/./_/; $real{"$t $m"} = $n }
  while (<>) { $t = $1 if /static final class (\w+)/; push @f, [$t, $1, $2] if /public static int (\w+) = (\d+);/ }
  $used{$_->[2] >> 16 & 0xff} = $_->[0] for @f;
  $k = 2; $k++ while $used{$k};                   # aapt v1 forces attr to type 0x01: put the committed R type
  if ($used{1} and $used{1} ne "attr") { $swap = $k; open S, ">'$W'/swap"; print S "$k\n" }   # 0x01 at a free id, swap later
  print "<resources>\n";
  for (@f) { ($t, $f, $v) = @$_;
    unless ($n = $real{"$t $f"}) { $un++; next }
    $v = $v & 0xff00ffff | $swap << 16 if $swap and ($v >> 16 & 0xff) == 1;
    printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $t, $n, $v;
    print "  <item type=\"id\" name=\"$n\"/>\n" if $t eq "id" }           # @+id/ ids are created too late for <public>
  print "</resources>\n"; printf STDERR "public.xml: %d committed R fields have no resource (not pinned)\n", $un' $APP_R > $W/app-res/values/public.xml

# 6. The real pass: resource apk for Robolectric + R.txt with every final id. (The R.java aapt writes for
#    the app goes to $W/rjava and is NOT compiled: the committed R is the app's R.)
mkdir -p $W/rjava; aapt_ $AAPT -m -J $W/rjava --output-text-symbols $W -F $T/resources.ap_
[ -f $W/swap ] && java tools/SwapResTypes.java $T/resources.ap_ $W/R.txt 0x01 $(cat $W/swap)   # e.g. anim <-> attr
perl -e 'open R, "'$W'/R.txt"; while (<R>) { $v{"$1 $2"} = hex $3 if /^int (\w+) (\w+) (0x\w+)$/ }
  while (<>) { $t = $1 if /static final class (\w+)/; next unless /public static int (\w+) = (\d+);/;
    if (exists $v{"$t $1"} and $v{"$t $1"} != $2) { printf STDERR "MISMATCH R.%s.%s committed 0x%x, aapt 0x%x\n", $t, $1, $2, $v{"$t $1"}; $bad++ } }
  exit($bad ? 1 : 0)' $APP_R

# 7. Library R classes: the symbols listed in each AAR's R.txt, with the final ids from our R.txt.
for d in $W/lib/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -s "$d/R.txt" ] || continue
  mkdir -p "$GEN/${p//.//}"
  perl -e 'open R, "'$W'/R.txt"; while (<R>) { /^(\S+) (\w+) (\w+) (.*)$/ and $v{"$2 $3"} = "$1 $3 = $4" }
    while (<>) { /^\S+ (\w+) (\w+) / and $v{"$1 $2"} and $s{$1}{$2} = $v{"$1 $2"} }
    print "package '$p';\n\npublic final class R {\n";
    for $t (sort keys %s) { print "  public static final class $t {\n"; print "    public static $s{$t}{$_};\n" for sort keys %{$s{$t}}; print "  }\n" }
    print "}\n"' "$d/R.txt" > "$GEN/${p//.//}/R.java"
done

# 8. Robolectric's build-system API.
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$W/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
EOF
