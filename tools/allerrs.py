#!/usr/bin/env python3
"""Whole-tree errors, as if build-exclusions.txt were empty (the measure for the one cycle of excluded files).
  python3 tools/allerrs.py [OUTDIR]     (from the project's root; default OUTDIR /tmp/allerrs-PID)
Round 1: kotlinc on every .kt (with all .java as sources) -> each Kotlin file's own errors.
Then the failing .kt files are dropped until the rest of Kotlin compiles (errors of that cascade are marked 'cascade'),
then javac on every .java against that Kotlin output -> Java errors (an error naming a dropped Kotlin class is not the
Java file's own). Writes OUTDIR/errors.txt (all, grouped by file) and OUTDIR/part-<name>.txt per part of AREAS.md.
"""
import os, re, sys, shutil, tempfile, time, subprocess, collections, fcntl
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
sys.path.insert(0, os.path.join(ROOT, "tools"))
src_code = open(os.path.join(ROOT, "tools", "build.py")).read().replace("\nmain()\n", "\n")
g = {"__name__": "buildlib", "__file__": os.path.join(ROOT, "tools", "build.py")}
exec(compile(src_code, "build.py", "exec"), g)
out = sys.argv[1] if len(sys.argv) > 1 else f"/tmp/allerrs-{os.getpid()}"
os.makedirs(out, exist_ok=True)
cp, kcp = g["classpaths"]()
tmp = tempfile.mkdtemp(prefix="allerrs-")
files = g["all_files"](os.path.join(tmp, "snapshot"))
rdir = g["resources"](os.path.join(tmp, "res"))
excluded = set()
own = {}
casc = {}
rnd = 0
while True:
    rnd += 1
    src = os.path.join(tmp, "src")
    shutil.rmtree(src, ignore_errors=True)
    for rel, p in files.items():
        if rel not in excluded:
            os.makedirs(os.path.dirname(os.path.join(src, rel)), exist_ok=True)
            shutil.copyfile(p, os.path.join(src, rel))
    kout = os.path.join(tmp, "kotlin"); shutil.rmtree(kout, ignore_errors=True); os.makedirs(kout)
    t = time.time()
    k = g["sh"](["java", "-Xmx4g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-nowarn", "-no-stdlib",
                 "-no-reflect", "-jvm-target", "17", "-Xjvm-default=all", "-cp", cp, "-d", kout, src, rdir])
    errs = g["errors"](k.stdout + k.stderr, src) if k.returncode else {}
    print(f"kotlin round {rnd}: {len(errs)} failing ({time.time()-t:.0f}s)", file=sys.stderr, flush=True)
    if k.returncode and not errs:
        sys.exit("kotlinc failed without a file:\n" + (k.stdout + k.stderr)[-3000:])
    if not errs:
        break
    for f, l in errs.items():
        (own if rnd == 1 else casc).setdefault(f, l)
    excluded |= {f for f in errs if f.endswith(".kt")}
    if not any(f.endswith(".kt") for f in errs):
        break
javas = [os.path.join(src, r) for r in files if r not in excluded and r.endswith(".java")]
javas += [os.path.join(d, n) for d, _, ns in os.walk(rdir) for n in ns]
af = os.path.join(tmp, "javac-files.txt"); open(af, "w").write("\n".join(javas))
jout = os.path.join(tmp, "java"); os.makedirs(jout, exist_ok=True)
t = time.time()
j = g["sh"](["javac", "-J-Xmx4g", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "--release", "17",
             "-proc:none", "-implicit:none", "-cp", kout + os.pathsep + cp, "-d", jout, "@" + af])
jerrs = {}
cur = None
for line in (j.stdout + j.stderr).splitlines():
    m = re.match(r"^(/\S+?\.java):\d+: error: ", line)
    if m and m.group(1).startswith(src + "/"):
        cur = jerrs.setdefault(os.path.relpath(m.group(1), src), [])
        cur.append(line.replace(src + "/", ""))
    elif m or re.match(r"^\S", line):
        cur = None
    elif cur is not None and re.match(r"^\s+(symbol|location|required|found|reason)", line):
        cur[-1] += "   [" + line.strip() + "]"
print(f"javac: {len(jerrs)} failing ({time.time()-t:.0f}s)", file=sys.stderr)
for f, l in jerrs.items():
    own.setdefault(f, l)
# parts
folders = {}
for m in re.finditer(r"^## (\S+):.*?\n.*?Folders: (.*?)$", open(os.path.join(ROOT, "..", "shared", "AREAS.md")).read(), re.M | re.S):
    for f in m.group(2).split(","):
        if f.strip().rstrip("."):
            folders[f.strip().rstrip(".")] = m.group(1)
def part(p):
    best = max((f for f in folders if p.startswith(f + "/") or p.startswith(f + "$")), key=len, default="")
    return folders.get(best, "other")
by = collections.defaultdict(list)
with open(os.path.join(out, "errors.txt"), "w") as fh:
    for f in sorted(own):
        fh.write(f"== {f} ({part(f)})\n" + "\n".join(own[f]) + "\n")
        by[part(f)].append(f)
    for f in sorted(casc):
        if f not in own:
            fh.write(f"== {f} ({part(f)}) cascade (own errors only show once the dropped Kotlin files compile)\n" + "\n".join(casc[f][:5]) + "\n")
for p, fs in by.items():
    with open(os.path.join(out, f"part-{p}.txt"), "w") as fh:
        for f in sorted(fs):
            fh.write(f"== {f}\n" + "\n".join(own[f]) + "\n")
print(f"own errors in {len(own)} files; cascade-only {len(set(casc)-set(own))}; out: {out}")
for p in sorted(by, key=lambda p: -len(by[p])):
    print(f"  {p:26} {len(by[p]):5} files  {sum(len(own[f]) for f in by[p]):6} errors")
shutil.rmtree(tmp, ignore_errors=True)
