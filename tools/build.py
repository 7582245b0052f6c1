#!/usr/bin/env python3
"""Fills build-exclusions.txt: the files of src/main/java and stubs/ that don't compile yet.

  build.py fill              start from an empty list, compile (kotlinc, then javac) and add the files that fail,
                             until the rest compiles; writes build-exclusions.txt
  build.py check PATH...     the same from the current list less the named files, in a private folder; prints each
                             named file's errors (or that it compiled) and the files it made fail; writes nothing
Needs `mvn -pl libs -am install` first (the build's own first step). Paths in the list are relative to src/main/java
(or to stubs/, the same for both). It calls kotlinc and javac directly, with the Maven build's class path.
"""
import os, re, shutil, subprocess, sys, tempfile, time, fcntl

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build-exclusions.txt")
SRC_ROOTS = [os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs")]
CACHE = os.path.join(ROOT, "app", "target", "tools")
KOTLIN = "2.2.21"


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def classpaths():
    os.makedirs(CACHE, exist_ok=True)
    app_cp, kc_cp = os.path.join(CACHE, "app-cp.txt"), os.path.join(CACHE, "kotlinc-cp.txt")
    if not os.path.exists(app_cp):
        sh(["mvn", "-q", "-B", "-f", os.path.join(ROOT, "pom.xml"), "-pl", "app", "dependency:build-classpath",
            "-Dmdep.includeScope=compile", "-Dmdep.outputFile=" + app_cp])
    if not os.path.exists(kc_cp):
        pom = os.path.join(CACHE, "kotlinc-pom.xml")
        with open(pom, "w") as fh:
            fh.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                     '<groupId>tools</groupId><artifactId>kotlinc</artifactId><version>1</version><dependencies>'
                     '<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable'
                     f'</artifactId><version>{KOTLIN}</version></dependency></dependencies></project>')
        sh(["mvn", "-q", "-B", "-f", pom, "dependency:build-classpath", "-Dmdep.outputFile=" + kc_cp])
    return open(app_cp).read().strip(), open(kc_cp).read().strip()


def resources(out):
    """R.java for the app and libraries (aapt), made once per call into out."""
    r = sh(["python3", os.path.join(ROOT, "tools", "res.py"), ROOT, out])
    if r.returncode:
        sys.exit("aapt failed:\n" + r.stdout + r.stderr)
    return os.path.join(out, "generated-sources", "r")


def all_files(snap):
    """Copies the sources once into snap (others may edit the tree meanwhile); {relpath: copy}."""
    files = {}
    for base in SRC_ROOTS:
        for d, _, names in os.walk(base):
            for n in names:
                if n.endswith((".java", ".kt")):
                    rel = os.path.relpath(os.path.join(d, n), base)
                    os.makedirs(os.path.dirname(os.path.join(snap, rel)), exist_ok=True)
                    try:
                        shutil.copyfile(os.path.join(d, n), os.path.join(snap, rel))
                        files[rel] = os.path.join(snap, rel)
                    except FileNotFoundError:
                        pass
    return files


def read_list():
    if not os.path.exists(LIST):
        return set()
    return {l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")}


ERR = [re.compile(r"^(/\S+?\.(?:kt|java)):\d+:\d+: error: (.*)$"),  # kotlinc
       re.compile(r"^(/\S+?\.(?:kt|java)):\d+: error: (.*)$")]        # javac


def errors(output, src):
    found = {}
    for line in output.splitlines():
        for rx in ERR:
            m = rx.match(line)
            if m and m.group(1).startswith(src + "/"):
                found.setdefault(os.path.relpath(m.group(1), src), []).append(line.replace(src + "/", ""))
    return found


def compile_once(files, excluded, rdir, tmp, cp, kcp):
    """One kotlinc+javac round; returns {relpath: [error lines]} (empty when everything compiled)."""
    src = os.path.join(tmp, "src")
    shutil.rmtree(src, ignore_errors=True)
    for rel, p in files.items():
        if rel not in excluded:
            os.makedirs(os.path.dirname(os.path.join(src, rel)), exist_ok=True)
            shutil.copyfile(p, os.path.join(src, rel))
    kout, jout = os.path.join(tmp, "kotlin"), os.path.join(tmp, "java")
    for d in (kout, jout):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    kts = [os.path.join(src, r) for r in files if r not in excluded and r.endswith(".kt")]
    if kts:
        k = sh(["java", "-Xmx3g", "-cp", kcp, "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "-nowarn",
                "-no-stdlib", "-no-reflect", "-jvm-target", "17", "-Xjvm-default=all", "-cp", cp, "-d", kout,
                src, rdir])
        if k.returncode:
            errs = errors(k.stdout + k.stderr, src)
            if not errs:
                sys.exit("kotlinc failed without a file to blame:\n" + (k.stdout + k.stderr)[-5000:])
            return errs
    javas = [os.path.join(src, r) for r in files if r not in excluded and r.endswith(".java")]
    javas += [os.path.join(d, n) for d, _, ns in os.walk(rdir) for n in ns]
    argfile = os.path.join(tmp, "javac-files.txt")
    with open(argfile, "w") as fh:
        fh.write("\n".join(javas))
    j = sh(["javac", "-J-Xmx3g", "-nowarn", "-Xmaxerrs", "100000", "-encoding", "UTF-8", "--release", "17",
            "-proc:none", "-cp", kout + os.pathsep + cp, "-d", jout, "@" + argfile])
    if j.returncode:
        errs = errors(j.stdout + j.stderr, src)
        if not errs:
            sys.exit("javac failed without a file to blame:\n" + (j.stdout + j.stderr)[-5000:])
        return errs
    return {}


def fixpoint(excluded):
    cp, kcp = classpaths()
    tmp = tempfile.mkdtemp(prefix="elbelio-build-")
    files = all_files(os.path.join(tmp, "snapshot"))
    excluded = {e for e in excluded if e in files}
    rdir = resources(os.path.join(tmp, "res"))
    first_errors, added, rounds = {}, set(), 0
    while True:
        rounds += 1
        t = time.time()
        errs = compile_once(files, excluded, rdir, tmp, cp, kcp)
        print(f"round {rounds}: {len(errs)} failing files ({time.time() - t:.0f}s)", file=sys.stderr, flush=True)
        if not errs:
            break
        for f, lines in errs.items():
            first_errors.setdefault(f, lines)
        excluded |= set(errs)
        added |= set(errs)
    shutil.rmtree(tmp, ignore_errors=True)
    return excluded, added, first_errors, files


def main():
    if len(sys.argv) < 2 or sys.argv[1] not in ("fill", "check"):
        sys.exit(__doc__)
    slot = None
    while slot is None:  # at most four compiles at a time on this machine
        for i in range(4):
            f = open(f"/tmp/elbelio-build.lock.{i}", "a")
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                slot = f
                break
            except OSError:
                f.close()
        else:
            time.sleep(5)
    with slot:
        if sys.argv[1] == "fill":
            excluded, _, _, files = fixpoint(set())
            with open(LIST, "w") as fh:
                fh.write("\n".join(sorted(excluded)) + ("\n" if excluded else ""))
            print(f"{len(excluded)} of {len(files)} files left out; the rest compiles")
            return
        named = []
        for p in sys.argv[2:]:
            p = os.path.abspath(p)
            for base in SRC_ROOTS:
                if p.startswith(base + "/"):
                    named.append(os.path.relpath(p, base))
        before = read_list()
        excluded, added, first_errors, files = fixpoint(before - set(named))
        for n in named:
            if n not in files:
                print(f"== {n}: no such file")
            elif n in first_errors:
                print(f"== {n}: FAILS")
                print("\n".join(first_errors[n][:60]))
            else:
                print(f"== {n}: compiles")
        others = sorted(added - set(named) - before)
        if others:
            print(f"== also failing now ({len(others)}), first errors of each:")
            for o in others[:40]:
                print("\n".join(first_errors[o][:3]))


main()
