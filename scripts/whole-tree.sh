#!/usr/bin/env bash
# Compiles the whole tree (src/main/java and stubs/) into a build dir of its own
# and lists what still fails, by file: bash scripts/whole-tree.sh [DIR]   (default target/whole)
# Java sources are compiled by javac only once Kotlin compiles; a resource file aapt rejects is left out and listed.
cd "$(dirname "$0")/.." || exit 2
out=$(realpath -m "${1:-target/whole}")
mkdir -p "$out"
MAVEN_OPTS=${MAVEN_OPTS:--Xmx3g} mvn -B -o -q compile -Pwhole -Dbuild.dir="$out" > "$out/compile.log" 2>&1
rc=$?
grep -E '^\[ERROR\] (file://)?/|: error: ' "$out/compile.log" | grep -v 'Failed to execute goal' \
  | sed -E 's#^\[ERROR\] (file://)?##' | sort -u > "$out/errors.txt"
python3 - "$out" <<'PY'
import collections, os, re, sys
out = sys.argv[1]
by_file = collections.OrderedDict()
for line in open(os.path.join(out, "errors.txt")):
    line = line.rstrip("\n")
    m = re.match(r"(/[^:\[]+?\.(?:kt|java|xml))[:\[]?(.*)", line)
    path, rest = (m.group(1), m.group(2)) if m else ("(other)", line)
    src = os.path.join(out, "src-main") + "/"
    if path.startswith(src):
        rel = path[len(src):]
        path = ("src/main/java/" if os.path.exists("src/main/java/" + rel) else "stubs/") + rel
    by_file.setdefault(path, []).append(rest)
for path, errs in sorted(by_file.items()):
    print("%s (%d)" % (path, len(errs)))
    for e in errs[:60]:
        print("    " + e)
print("%d files with errors, %d errors" % (len(by_file), sum(len(e) for e in by_file.values())))
PY
echo "exit code $rc; full log: $out/compile.log"
