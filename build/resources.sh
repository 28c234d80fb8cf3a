#!/usr/bin/env bash
# Resource build for com.belvalia.belvalia, with Debian's aapt2 (no Android SDK, no Gradle).
#
# Usage: build/resources.sh AAR_DIR OUT_DIR
#   AAR_DIR  folder holding one unpacked AAR per sub-folder (<artifactId>-<version>/ with res/,
#            AndroidManifest.xml, R.txt, classes.jar), e.g. libs/target/aar
#   OUT_DIR  output folder, e.g. app/target/android
#   Relative paths are taken from the repository root (the folder above build/), whatever the
#   caller's working directory -- except paths starting with ./ or ../, which are taken from the
#   caller's working directory (so from the app module, ../libs/target/aar works too).
#
# Environment (optional):
#   APP_MANIFEST  app manifest   (default: <repo>/src/main/AndroidManifest.xml)
#   APP_RES       app res folder (default: <repo>/src/main/res)
#   APP_STABLE_IDS  optional aapt2 --stable-ids file, used when it exists
#                 (default: <repo>/src/main/resource-ids.txt; lines "com.belvalia.belvalia:type/name = 0x7f......").
#                 Unlike values/public.xml it may name resources not defined yet, and pinning attrs there
#                 does not move the other attrs into aapt2's "^attr-private" type.
#   FRAMEWORK_APK android.jar-like framework apk
#                 (default: /usr/share/android-framework-res/framework-res.apk, API 29)
#   AAPT2         aapt2 binary   (default: aapt2 on PATH)
#   JOBS          parallel library compiles (default: nproc)
#   R_MODE        symbols (default): each library R.java holds the symbols of its R.txt;
#                 extra-packages: aapt2 --extra-packages writes the full table into every package
#
# Output:
#   OUT_DIR/resources.ap_                 linked resources + binary manifest
#   OUT_DIR/r/<package dirs>/R.java      R for the app package and for every library package
#                                         (final ids; library R from its R.txt, see step 3b)
#   OUT_DIR/R.txt                         text symbols of the app package
#   OUT_DIR/test-config/com/android/tools/test_config.properties   for Robolectric
#   OUT_DIR/flat/<aar>.zip                cached compiled library resources (kept between runs;
#                                         recompiled only when missing or older than the AAR's res/)
#
# Library res/ is compiled after dropping every resource folder whose -vNN qualifier is >= 30 and
# every mention of android:lStar: that lets it link against the API-29 framework-res.apk.
set -euo pipefail

APP_PACKAGE=com.belvalia.belvalia

die() { echo "resources.sh: error: $*" >&2; exit 1; }

[ $# -eq 2 ] || { sed -n '2,10p' "$0" >&2; exit 2; }

REPO=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
abspath() {
  case "$1" in
    /*) realpath -m -- "$1" ;;
    ./*|../*|.|..) realpath -m -- "$PWD/$1" ;;   # explicitly relative to the caller's directory
    *) realpath -m -- "$REPO/$1" ;;
  esac
}

AAR_DIR=$(abspath "$1")
OUT_DIR=$(abspath "$2")
APP_MANIFEST=$(abspath "${APP_MANIFEST:-src/main/AndroidManifest.xml}")
APP_RES=$(abspath "${APP_RES:-src/main/res}")
APP_STABLE_IDS=$(abspath "${APP_STABLE_IDS:-src/main/resource-ids.txt}")
FRAMEWORK_APK=${FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
JOBS=${JOBS:-$(nproc 2>/dev/null || echo 4)}
R_MODE=${R_MODE:-symbols}
case "$R_MODE" in symbols|extra-packages) ;; *) die "R_MODE must be symbols or extra-packages" ;; esac

command -v "$AAPT2" >/dev/null || die "$AAPT2 not found (apt-get install -y aapt android-framework-res)"
[ -f "$FRAMEWORK_APK" ] || die "$FRAMEWORK_APK missing (apt-get install -y android-framework-res)"
[ -d "$AAR_DIR" ] || die "AAR_DIR $AAR_DIR is not a folder"
[ -f "$APP_MANIFEST" ] || die "manifest $APP_MANIFEST missing"

START=$(date +%s.%N)
mkdir -p "$OUT_DIR/flat"
TMP=$(mktemp -d "${TMPDIR:-/tmp}/resources.XXXXXX")
trap 'rm -rf "$TMP"' EXIT

# ---------------------------------------------------------------------------------------------
# 1. Library resources: one cached .flat zip per AAR.
# ---------------------------------------------------------------------------------------------

# compile_aar NAME SRC_RES ZIP LOG  (runs in a background job)
compile_aar() {
  local name=$1 src=$2 zip=$3 log=$4
  local work="$TMP/res-$name"
  mkdir -p "$work"
  local d base v
  for d in "$src"/*/; do
    d=${d%/}; base=${d##*/}
    # drop folders whose platform-version qualifier (always the last one) is >= 30
    if [[ $base =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] >= 30 )); then
      continue
    fi
    cp -R "$d" "$work/$base"
  done
  # drop every mention of android:lStar (unknown to the API-29 framework):
  # whole lines for <attr name="android:lStar"/> / <item name="android:lStar">, the attribute
  # alone where it is used inline (e.g. <item android:color=".." android:lStar=".."/>).
  local f
  { grep -rl --include='*.xml' 'android:lStar' "$work" 2>/dev/null || true; } | while IFS= read -r f; do
    sed -i -E -e '/name="android:lStar"/d' -e 's/[[:space:]]+android:lStar="[^"]*"//g' "$f"
  done
  # expand <macro> resources (aapt2 2.19 does not know them): @macro/x -> its value, then drop
  # the <macro> definitions; the value of a macro is a plain reference like ?attr/colorPrimary
  if grep -rq --include='*.xml' '<macro ' "$work"; then
    expand_macros "$work"
  fi
  rm -f "$zip.tmp"
  if "$AAPT2" compile --dir "$work" -o "$zip.tmp" >"$log" 2>&1; then
    mv "$zip.tmp" "$zip"
  else
    rm -f "$zip.tmp"
    return 1
  fi
  rm -rf "$work"
}

# expand_macros DIR: inline every @macro/NAME reference under DIR and delete the definitions
expand_macros() {
  local dir=$1
  perl -MFile::Find -e '
    my %m; my @files; my %text;
    find({ no_chdir => 1, wanted => sub { push @files, $File::Find::name if /\.xml$/ && -f } }, $ARGV[0]);
    for my $f (@files) {
      local $/; open(my $h, "<", $f) or die "$f: $!"; $text{$f} = <$h>; close $h;
      while ($text{$f} =~ m{<macro\s+name="([^"]+)"\s*>\s*(.*?)\s*</macro>}sg) { $m{$1} = $2; }
    }
    # macros may name macros
    for (1..10) { my $ch = 0;
      for my $k (keys %m) { if ($m{$k} =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge) { $ch = 1 } }
      last unless $ch; }
    for my $f (@files) {
      my $t = $text{$f}; my $o = $t;
      $t =~ s{^[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\r?\n?}{}msg;
      $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die("undefined macro $1 in $f\n")}ge;
      if ($t ne $o) { open(my $h, ">", $f) or die "$f: $!"; print $h $t; close $h; }
    }' "$dir"
}

LIB_ZIPS=()
LIB_PACKAGES=()
LIB_SYMBOLS=()
declare -A SEEN_PKG=()
PIDS=()
NAMES=()
compiled=0 cached=0

for aar in "$AAR_DIR"/*/; do
  aar=${aar%/}
  name=${aar##*/}
  [ -d "$aar" ] || continue

  # package attribute of the library manifest
  pkg=""
  if [ -f "$aar/AndroidManifest.xml" ]; then
    pkg=$(grep -o -m1 -E '\bpackage="[^"]+"' "$aar/AndroidManifest.xml" | head -n1 | sed -E 's/.*"([^"]+)"/\1/' || true)
  fi
  has_res=0
  if [ -d "$aar/res" ] && [ -n "$(find "$aar/res" -mindepth 2 -type f -print -quit)" ]; then
    has_res=1
  fi
  has_symbols=0
  if [ -s "$aar/R.txt" ]; then has_symbols=1; fi

  # an R class is needed for every library whose code can name resources
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && { [ $has_res = 1 ] || [ $has_symbols = 1 ]; } \
     && [ -z "${SEEN_PKG[$pkg]:-}" ]; then
    SEEN_PKG[$pkg]=1
    LIB_PACKAGES+=("$pkg")
  fi
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ $has_symbols = 1 ]; then
    LIB_SYMBOLS+=("$pkg=$aar/R.txt")
  fi

  [ $has_res = 1 ] || continue
  zip="$OUT_DIR/flat/$name.zip"
  LIB_ZIPS+=("$zip")
  if [ -s "$zip" ] && [ -z "$(find "$aar/res" -newer "$zip" -print -quit)" ]; then
    cached=$((cached + 1))
    continue
  fi
  # bounded parallelism
  while [ "$(jobs -rp | wc -l)" -ge "$JOBS" ]; do wait -n || true; done
  ( compile_aar "$name" "$aar/res" "$zip" "$TMP/$name.log" ) 2>>"$TMP/$name.log" &
  PIDS+=($!)
  NAMES+=("$name")
  compiled=$((compiled + 1))
done

failed=0
for i in "${!PIDS[@]}"; do
  if ! wait "${PIDS[$i]}"; then
    echo "resources.sh: aapt2 compile failed for ${NAMES[$i]}:" >&2
    cat "$TMP/${NAMES[$i]}.log" >&2 || true
    failed=1
  fi
done
[ $failed = 0 ] || die "library resource compile failed"

# ---------------------------------------------------------------------------------------------
# 2. App resources (always recompiled; small).
# ---------------------------------------------------------------------------------------------
APP_ZIP="$OUT_DIR/flat/app.zip"
rm -f "$APP_ZIP"
APP_ZIP_ARGS=()
if [ -d "$APP_RES" ] && [ -n "$(find "$APP_RES" -mindepth 2 -type f -print -quit)" ]; then
  if ! "$AAPT2" compile --dir "$APP_RES" -o "$APP_ZIP" >"$TMP/app.log" 2>&1; then
    cat "$TMP/app.log" >&2
    die "app resource compile failed ($APP_RES)"
  fi
  APP_ZIP_ARGS=(-R "$APP_ZIP")
fi

# ---------------------------------------------------------------------------------------------
# 3. Link. Libraries first, the app last: with -R overlays a later definition wins.
#    aapt2 writes the app's R (final ids) and the full symbol table R.txt.
# ---------------------------------------------------------------------------------------------
rm -rf "$OUT_DIR/r"
mkdir -p "$OUT_DIR/r"
LINK=("$AAPT2" link
  -I "$FRAMEWORK_APK"
  --manifest "$APP_MANIFEST"
  --auto-add-overlay
  --java "$OUT_DIR/r"
  --output-text-symbols "$OUT_DIR/R.txt"
  -o "$OUT_DIR/resources.ap_.tmp")
if [ "$R_MODE" = extra-packages ] && [ ${#LIB_PACKAGES[@]} -gt 0 ]; then
  LINK+=(--extra-packages "$(IFS=:; echo "${LIB_PACKAGES[*]}")")
fi
if [ -f "$APP_STABLE_IDS" ]; then
  LINK+=(--stable-ids "$APP_STABLE_IDS")
fi
for z in "${LIB_ZIPS[@]}"; do LINK+=(-R "$z"); done
LINK+=("${APP_ZIP_ARGS[@]}")

rm -f "$OUT_DIR/resources.ap_.tmp" "$OUT_DIR/link.log"
if ! "${LINK[@]}" >"$TMP/link.log" 2>&1; then
  cat "$TMP/link.log" >&2
  die "aapt2 link failed"
fi
if [ -s "$TMP/link.log" ]; then
  cp "$TMP/link.log" "$OUT_DIR/link.log"
  echo "resources.sh: aapt2 link printed $(wc -l <"$TMP/link.log") line(s), see $OUT_DIR/link.log" >&2
fi
mv "$OUT_DIR/resources.ap_.tmp" "$OUT_DIR/resources.ap_"

# ---------------------------------------------------------------------------------------------
# 3b. Library R classes (R_MODE=symbols, the default): for each library package, an R.java that
#     holds only the symbols named in its AAR's R.txt, with the linked (final) values from
#     OUT_DIR/R.txt -- as the Android Gradle plugin does. (aapt2 --extra-packages would write the
#     whole table, ~2 MB of Java, into every package.)
#     A styleable index of a framework attribute that was stripped (X_android_lStar) is aliased to
#     its app-namespace twin (X_lStar) when there is one, so library code still links. Any other
#     symbol missing from the table (R.txt files of AARs list transitive symbols; resources only
#     in dropped -v30+ folders) is listed in OUT_DIR/r-missing.txt: a plain resource gets id 0,
#     a styleable index without twin is left out.
# ---------------------------------------------------------------------------------------------
if [ "$R_MODE" = symbols ] && [ ${#LIB_SYMBOLS[@]} -gt 0 ]; then
  perl - "$OUT_DIR/R.txt" "$OUT_DIR/r" "$OUT_DIR/r-missing.txt" "${LIB_SYMBOLS[@]}" <<'PERL' || die "R class generation failed"
use strict; use warnings;
my ($full, $outdir, $missing_file, @libs) = @ARGV;
my (%val, %isarr);
open(my $fh, "<", $full) or die "$full: $!";
while (<$fh>) {
  chomp;
  if (/^int\[\] (\w+) (\w+) \{(.*)\}\s*$/) { $val{"$1 $2"} = $3; $isarr{"$1 $2"} = 1; }
  elsif (/^int (\w+) (\w+) (\S+)$/) { $val{"$1 $2"} = $3; }
}
close $fh;
my (%pkgsyms, %pkgorder);
for my $arg (@libs) {
  my ($pkg, $rtxt) = split /=/, $arg, 2;
  $pkgorder{$pkg} //= scalar keys %pkgorder;
  open(my $r, "<", $rtxt) or die "$rtxt: $!";
  while (<$r>) {
    if (/^int(?:\[\])? (\w+) (\w+)\b/) { $pkgsyms{$pkg}{"$1 $2"} = 1; }
  }
  close $r;
}
open(my $miss, ">", $missing_file) or die "$missing_file: $!";
my $nmiss = 0;
for my $pkg (sort { $pkgorder{$a} <=> $pkgorder{$b} } keys %pkgsyms) {
  my %bytype;
  for my $k (sort keys %{ $pkgsyms{$pkg} }) {
    my ($type, $name) = split / /, $k;
    my $v = $val{$k};
    my $note = "";
    if (!defined $v && $type eq "styleable" && $name =~ /^(\w+?)_android_(\w+)$/ && defined $val{"styleable $1_$2"}) {
      $v = $val{"styleable $1_$2"}; $note = " // stripped android:$2, aliased to $1_$2";
    }
    if (!defined $v && $type ne "styleable") {
      # e.g. resources that only exist in the dropped -v30+ folders: id 0 ("not found"), so
      # that code naming them still links and fails, if ever run, like a missing resource
      $v = "0"; $note = " // absent from the linked table";
      print $miss "$pkg $type $name (0)\n"; $nmiss++;
    }
    if (!defined $v) { print $miss "$pkg $type $name (left out)\n"; $nmiss++; next; }
    my $decl = $isarr{$k}
      ? "    public static final int[] $name = {$v};\n"
      : "    public static final int $name = $v;$note\n";
    push @{ $bytype{$type} }, $decl;
  }
  (my $dir = "$outdir/$pkg") =~ s{\.}{/}g;
  system("mkdir", "-p", $dir) == 0 or die "mkdir $dir";
  open(my $o, ">", "$dir/R.java") or die "$dir/R.java: $!";
  print $o "/* Generated by build/resources.sh from the AAR's R.txt and the linked symbol table. */\n";
  print $o "package $pkg;\n\npublic final class R {\n  private R() {}\n";
  for my $type (sort keys %bytype) {
    print $o "\n  public static final class $type {\n    private $type() {}\n", @{ $bytype{$type} }, "  }\n";
  }
  print $o "}\n";
  close $o;
}
close $miss;
print STDERR "resources.sh: $nmiss library R symbol(s) absent from the linked table, see $missing_file\n" if $nmiss;
PERL
fi

# ---------------------------------------------------------------------------------------------
# 4. Robolectric build-system config (read by org.robolectric.internal.DefaultManifestFactory
#    from the class path resource com/android/tools/test_config.properties).
# ---------------------------------------------------------------------------------------------
CFG_DIR="$OUT_DIR/test-config/com/android/tools"
mkdir -p "$CFG_DIR"
cat >"$CFG_DIR/test_config.properties" <<EOF
android_resource_apk=$OUT_DIR/resources.ap_
android_merged_manifest=$APP_MANIFEST
android_custom_package=$APP_PACKAGE
EOF

END=$(date +%s.%N)
printf 'resources.sh: %d AAR res compiled, %d cached, %d R packages + app, linked %s in %.1fs\n' \
  "$compiled" "$cached" "${#LIB_PACKAGES[@]}" "$OUT_DIR/resources.ap_" "$(awk -v a="$START" -v b="$END" 'BEGIN{print b-a}')"
