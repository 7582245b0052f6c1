#!/usr/bin/env python3
"""Makes R and the resource table with Debian's aapt (v1).

Usage: res.py ROOT TARGET
  ROOT   the project (src/main/res, src/main/AndroidManifest.xml, libs/target/aars)
  TARGET the app module's target folder; writes generated-sources/r (R.java of the app and of each library
         package), resources.ap_ and test-classes/com/android/tools/test_config.properties for Robolectric.
The libraries' res folders are copied with three changes that aapt v1 needs against Android 10's framework-res:
folders for API 30 and later are left out, macros are put in place, `<id>` becomes `<item type="id">`, a layout's
`@id/` becomes `@+id/`, a declare-styleable's `android:X` that the framework lacks becomes
an attr `android_X` of our own (its R field keeps its name), and an attr named twice in one styleable is kept once.
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.obvavo.contact.elbelio"
# Packages whose R the project's own code imports besides the app's.
EXTRA_APP_R = ["app", "app.tools", "app.alnolix", "com.app.raise"]

root, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
aars = os.path.join(root, "libs", "target", "aars")
rdir = os.path.join(target, "generated-sources", "r")
work = os.path.join(target, "aapt")
shutil.rmtree(rdir, ignore_errors=True)
shutil.rmtree(work, ignore_errors=True)
os.makedirs(rdir)
os.makedirs(work)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


FW = framework_attrs()
NEW_API = re.compile(r"-v(3\d|[4-9]\d)$")
STYLEABLE = re.compile(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", re.S)
ATTR_NAME = re.compile(r'<attr\b[^>]*?name="([\w:]+)"')
MACRO = re.compile(r'\s*<macro name="(\w+)">([^<]*)</macro>')


def fix_values(text, own_attrs):
    def styleable(m):
        seen, body = set(), []
        for line in re.split(r"(?<=>)", m.group(2)):
            a = ATTR_NAME.search(line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith("android:"):
                    line = re.sub(r'\sformat="[^"]*"', "", line)
                    if a.group(1)[8:] not in FW:
                        own_attrs.add("android_" + a.group(1)[8:])
                        line = line.replace('name="android:', 'name="android_')
            body.append(line)
        return m.group(1) + "".join(body) + m.group(3)
    text = STYLEABLE.sub(styleable, text)
    text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<dimen name="\w+">)\d+%(</dimen>)', r'\g<1>16dp\2', text)  # aapt v1 takes no fraction dimen
    # style items for framework attrs that Android 10 lacks are dropped
    return re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in FW else "", text)


def copy_res(src, dst):
    own_attrs = set()
    macros = {}
    for d in os.listdir(src):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(src, d)):
                macros.update(MACRO.findall(open(os.path.join(src, d, f), encoding="utf-8").read()))
    for d in os.listdir(src):
        if NEW_API.search(d):
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            if d.startswith("values") and f.endswith(".xml"):
                with open(s, encoding="utf-8") as fh:
                    text = fix_values(MACRO.sub("", fh.read()), own_attrs)
                text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
                with open(t, "w", encoding="utf-8") as fh:
                    fh.write(text)
            elif f.endswith(".xml"):
                # aapt v1 wants an id declared (@+id) where a layout names it before it is defined
                with open(s, encoding="utf-8") as fh:
                    text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], fh.read()).replace('"@id/', '"@+id/')
                with open(t, "w", encoding="utf-8") as fh:
                    fh.write(text)
            else:
                shutil.copyfile(s, t)
    if own_attrs:
        os.makedirs(os.path.join(dst, "values"), exist_ok=True)
        with open(os.path.join(dst, "values", "aapt-own-attrs.xml"), "w") as fh:
            fh.write("<resources>\n" + "".join(f'  <attr name="{a}" format="float|reference"/>\n'
                                                for a in sorted(own_attrs)) + "</resources>\n")


libs = []  # (package, R.txt path)
res_dirs = []
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    base = os.path.join(aars, name)
    rtxt = os.path.join(base, "R.txt")
    man = os.path.join(base, "AndroidManifest.xml")
    if not os.path.isfile(man):
        continue
    pkg = re.search(r'package="([\w.]+)"', open(man, encoding="utf-8").read()).group(1)
    if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
        libs.append((pkg, rtxt))
    if os.path.isdir(os.path.join(base, "res")) and os.listdir(os.path.join(base, "res")):
        dst = os.path.join(work, "res", name)
        copy_res(os.path.join(base, "res"), dst)
        res_dirs.append(dst)

manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
app_res = os.path.join(root, "src", "main", "res")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", work, "--output-text-symbols", work,
       "-M", manifest, "-I", FRAMEWORK, "-F", os.path.join(target, "resources.ap_")]
if os.path.isdir(app_res):
    cmd += ["-S", app_res]
for d in res_dirs:
    cmd += ["-S", d]
assets = os.path.join(root, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

# The app's R.txt: "int type name 0x..." and "int[] styleable name { ... }"
symbols = {}
for line in open(os.path.join(work, "R.txt"), encoding="utf-8"):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    symbols[(typ, name)] = (kind, value)


def write_r(pkg, wanted):
    by_type = {}
    for typ, name in wanted:
        got = symbols.get((typ, name))
        if got is None:
            continue
        by_type.setdefault(typ, []).append((name, got))
    out = [f"package {pkg};\n\npublic final class R {{\n"]
    for typ in sorted(by_type):
        out.append(f"  public static final class {typ} {{\n")
        for name, (kind, value) in by_type[typ]:
            if kind == "int[]":
                out.append(f"    public static final int[] {name} = {value.replace(' }', '}').replace('{ ', '{')};\n")
            else:
                out.append(f"    public static final int {name} = {value};\n")
        out.append("  }\n")
    out.append("}\n")
    d = os.path.join(rdir, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as fh:
        fh.write("".join(out))


everything = list(symbols)
for pkg in [APP_PACKAGE] + EXTRA_APP_R:
    write_r(pkg, everything)
done = {APP_PACKAGE, *EXTRA_APP_R}
for pkg, rtxt in libs:
    if pkg in done:
        continue
    done.add(pkg)
    wanted = []
    for line in open(rtxt, encoding="utf-8"):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            wanted.append((parts[1], parts[2]))
    write_r(pkg, wanted)

cfg = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w") as fh:
    fh.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
             f"android_merged_manifest={manifest}\n"
             f"android_merged_assets={assets}\n"
             f"android_custom_package={APP_PACKAGE}\n")
