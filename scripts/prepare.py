#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (what the Android Gradle plugin would do):
- copies the sources (src/main/java and stubs/) to <build>/src-main;
- unpacks the AARs Maven resolved (<build>/aars.txt, <build>/test-aars.txt): classes to <build>/classes or
  <build>/test-classes, resources to <build>/aar/<name>/res, rewritten where Debian's aapt v1 can't read them;
- links src/main/res with the libraries' resources by aapt into <build>/resources.ap_ (what Robolectric reads) and
  writes the R classes: the app's, and one per library package holding the symbols of that library's R.txt;
- compiles the R classes into <build>/classes.
"""
import argparse
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
R_TYPES = ["attr", "color", "dimen", "bool", "integer", "string", "drawable"]


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]) + " ...")
    return r.stdout


def copy_sources(build):
    out = os.path.join(build, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    for base in ("src/main/java", "stubs"):
        top = os.path.join(ROOT, base)
        for dirpath, _, files in os.walk(top):
            for name in files:
                if not name.endswith((".kt", ".java")):
                    continue
                dest = os.path.join(out, os.path.relpath(os.path.join(dirpath, name), top))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copyfile(os.path.join(dirpath, name), dest)


def read_paths(path):
    if not os.path.exists(path):
        return []
    with open(path) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith(".class") and not n.startswith("META-INF/"):
                z.extract(n, dest)
            elif n.startswith("META-INF/") and n.endswith((".kotlin_module", ".version")):
                z.extract(n, dest)


def fix_values(text, macros):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<macro\s+name="[^"]+"\s*>[^<]*</macro>', "", text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    return text


def expand_macros(text, macros):
    for _ in range(3):
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def id_overlay(res_dirs, out_dir):
    """Declares every @+id/ of res_dirs up front (aapt v1 rejects an @id/x used before its @+id/x)."""
    declared, used = set(), set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            with open(path, encoding="utf-8", errors="replace") as f:
                text = f.read()
            used.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", text))
            if os.path.basename(os.path.dirname(path)).startswith("values"):
                declared.update(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', text))
                declared.update(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', text))
    names = sorted(used - declared)
    os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
    with open(os.path.join(out_dir, "values", "ids.xml"), "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for n in names:
            f.write('    <item type="id" name="%s"/>\n' % n)
        f.write("</resources>\n")


def unpack_aars(build, aars, classes_dir):
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(build, "aar", name)
        stamp = os.path.join(dest, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            res = os.path.join(dest, "res")
            if os.path.isdir(res):
                macros = {}
                for path in glob.glob(os.path.join(res, "values*", "*.xml")):
                    with open(path, encoding="utf-8") as f:
                        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', f.read()):
                            macros[m.group(1)] = m.group(2).strip()
                for path in glob.glob(os.path.join(res, "*", "*.xml")):
                    with open(path, encoding="utf-8") as f:
                        text = f.read()
                    new = expand_macros(text, macros)
                    if os.path.basename(os.path.dirname(path)).startswith("values"):
                        new = fix_values(new, macros)
                    if new != text:
                        with open(path, "w", encoding="utf-8") as f:
                            f.write(new)
                id_overlay([res], os.path.join(dest, "res-ids"))
            open(stamp, "w").close()
        for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
            if os.path.exists(jar):
                unpack_jar(jar, classes_dir)
        package = None
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if os.path.exists(manifest):
            with open(manifest, encoding="utf-8") as f:
                m = re.search(r'package="([^"]+)"', f.read())
                package = m.group(1) if m else None
        libs.append((name, dest, package))
    return libs


def framework_ext(build, android_all):
    """A package 'android' declaring the framework names that Debian's framework-res.apk (API 29) lacks."""
    apk = os.path.join(build, "framework-ext.apk")
    if os.path.exists(apk):
        return apk
    have = set()
    for line in run(["aapt", "dump", "resources", FRAMEWORK]).splitlines():
        m = re.search(r"spec resource 0x[0-9a-f]+ android:(\w+)/(\S+):", line)
        if m:
            have.add((m.group(1), m.group(2)))
    work = os.path.join(build, "framework-ext")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "res", "values"))
    entries = []
    for t in R_TYPES:
        out = run(["javap", "-constants", "-cp", android_all, "android.R$" + t])
        for m in re.finditer(r"public static final int (\w+) = (-?\d+);", out):
            if (t, m.group(1)) not in have:
                entries.append((t, m.group(1), int(m.group(2)) & 0xFFFFFFFF))
    values = {"attr": '<attr name="%s"/>', "color": '<color name="%s">#000000</color>',
              "dimen": '<dimen name="%s">0dp</dimen>', "bool": '<bool name="%s">false</bool>',
              "integer": '<integer name="%s">0</integer>', "string": '<string name="%s">x</string>',
              "drawable": '<drawable name="%s">#000000</drawable>'}
    with open(os.path.join(work, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n")
        for t, n, i in entries:
            f.write("  " + values[t] % n + "\n")
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, i))
        f.write("</resources>\n")
    with open(os.path.join(work, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"),
         "-S", os.path.join(work, "res"), "-F", apk])
    return apk


def parse_rtxt(path):
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.strip().split(" ", 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_library_r(build, libs, final, gen_dir):
    written = {"com.weldevik"}
    for name, dest, package in libs:
        rtxt = os.path.join(dest, "R.txt")
        if not package or package in written or not os.path.exists(rtxt):
            continue
        written.add(package)
        by_type = {}
        for (t, n) in parse_rtxt(rtxt):
            if (t, n) in final:
                by_type.setdefault(t, []).append(n)
        path = os.path.join(gen_dir, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write("package %s;\n\npublic final class R {\n" % package)
            for t in sorted(by_type):
                f.write("  public static final class %s {\n" % t)
                for n in sorted(by_type[t]):
                    kind, value = final[(t, n)]
                    if kind == "int[]":
                        f.write("    public static final int[] %s = %s;\n" % (n, value))
                    else:
                        f.write("    public static final int %s = %s;\n" % (n, value))
                f.write("  }\n")
            f.write("}\n")


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--build-dir", required=True)
    # "list" (scripts/whole-tree.sh): a resource file aapt rejects is left out and reported, so that the compile
    # still lists the code's errors; "build": any aapt error fails the build
    ap.add_argument("--mode", default="build")
    ap.add_argument("--android-all", required=True)
    a = ap.parse_args()
    build = a.build_dir
    classes = os.path.join(build, "classes")
    test_classes = os.path.join(build, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    copy_sources(build)

    main_aars = read_paths(os.path.join(build, "aars.txt"))
    test_aars = [p for p in read_paths(os.path.join(build, "test-aars.txt")) if p not in main_aars]
    libs = unpack_aars(build, main_aars, classes)
    unpack_aars(build, test_aars, test_classes)

    ext = framework_ext(build, a.android_all)
    app_res = original_res = os.path.join(ROOT, "src", "main", "res")
    os.makedirs(app_res, exist_ok=True)
    app_ids = os.path.join(build, "app-ids")
    id_overlay([app_res], app_ids)
    gen = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(build, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", ext, "-S", app_res, "-S", app_ids]
    for name, dest, package in libs:
        if os.path.isdir(os.path.join(dest, "res")):
            cmd += ["-S", os.path.join(dest, "res"), "-S", os.path.join(dest, "res-ids")]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "--output-text-symbols", symbols, "-F", os.path.join(build, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    for _ in range(20):
        # For the whole-tree listing only: a resource file aapt rejects is reported and left out, so that the
        # compile still lists the code's errors.
        bad = set(re.findall(re.escape(app_res) + r"/([^:]+\.xml):\d+: error", r.stderr))
        if r.returncode == 0 or a.mode != "list" or not bad:
            break
        sys.stderr.write(r.stderr[-20000:])
        if app_res == original_res:
            app_res = os.path.join(build, "app-res")
            shutil.rmtree(app_res, ignore_errors=True)
            shutil.copytree(original_res, app_res)
            cmd[cmd.index(original_res)] = app_res
        for rel in bad:
            os.remove(os.path.join(app_res, rel))
        r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr[-20000:])
        sys.exit("aapt failed")
    final = parse_rtxt(os.path.join(symbols, "R.txt"))
    write_library_r(build, libs, final, gen)
    sources = glob.glob(os.path.join(gen, "**", "*.java"), recursive=True)
    run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", classes, "-cp", a.android_all] + sources)


if __name__ == "__main__":
    main()
