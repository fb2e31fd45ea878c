#!/usr/bin/env python3
"""Keeps left-out.txt: compiles what is in (Kotlin first, then javac, as the Maven build does), puts each file
that fails into the list with its first error, and with it every file that names a class of a left-out file.
  python3 build/leave-out.py          # add to the list until the rest compiles
  python3 build/leave-out.py --fresh  # first take back every file the list holds for a compile error
Entries whose reason does not start with "does not compile" or "needs" are kept as they are."""
import glob, os, re, shutil, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
SRC_IN = os.path.join(T, "src-in")
LIST = os.path.join(BASE, "left-out.txt")
AUTO = ("does not compile", "needs ")
KOTLIN_VERSION = "2.2.21"
# Flags as in pom.xml: the platform's android.annotation nullability is ignored, as the code was written
# against an SDK whose findViewById and friends carried none.
KOTLIN_ARGS = ["-jvm-target", "17", "-nowarn", "-no-stdlib", "-no-reflect", "-Xjvm-default=all-compatibility",
               "-Xnullability-annotations=@android.annotation:ignore"]


def read_list():
    entries = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding="utf-8"):
            line = line.rstrip("\n")
            if line and not line.startswith("#"):
                path, _, reason = line.partition("\t")
                entries[path] = reason
    return entries


def write_list(entries):
    with open(LIST, "w", encoding="utf-8") as f:
        f.write("# Files of the first commit (and stubs/) that the build leaves out, each with its reason.\n")
        f.write("# Kept by build/leave-out.py; a reason that is not a compile error is written by hand.\n")
        for path in sorted(entries):
            f.write(f"{path}\t{entries[path]}\n")


def source_of(rel):
    if os.path.exists(os.path.join(BASE, "src/main/java", rel)):
        return "src/main/java/" + rel
    stubs = os.path.join(BASE, "stubs")
    for d in sorted(os.listdir(stubs)) if os.path.isdir(stubs) else []:
        if os.path.exists(os.path.join(stubs, d, rel)):
            return f"stubs/{d}/{rel}"
    return None


DECL_JAVA = re.compile(r'^(?:(?:public|final|abstract|sealed|non-sealed|strictfp)\s+)*(?:class|interface|enum|@interface|record)\s+([\w$]+)', re.M)
DECL_KT = re.compile(r'^(?:(?:public|internal|private|open|abstract|sealed|data|enum|annotation|inline|value|fun|inner|expect|actual)\s+)*(?:class|object|interface|typealias)\s+([\w$]+)', re.M)
TOP_KT = re.compile(r'^(?:(?:public|internal|inline|private|suspend|const|@JvmStatic)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)', re.M)
PACKAGE = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMPORT = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)', re.M)


CODE = re.compile(r'"""[\s\S]*?"""' r'|"(?:\\.|[^"\\\n])*"' r"|'(?:\\.|[^'\\\n])*'" r'|//[^\n]*|/\*[\s\S]*?\*/')


def code_of(text):
    """The text without comments and string literals, so that a class named only in a log text or a comment is
    not taken for a use of it (a use inside a string template then shows as a compile error instead)."""
    return CODE.sub(" ", text)


class Index:
    def __init__(self):
        self.files = {}
        for dirpath, _, files in os.walk(SRC_IN):
            for f in files:
                p = os.path.join(dirpath, f)
                text = open(p, encoding="utf-8", errors="replace").read()
                m = PACKAGE.search(text)
                pkg = m.group(1) if m else ""
                kt = f.endswith(".kt")
                names = set((DECL_KT if kt else DECL_JAVA).findall(text))
                top = set()
                if kt:
                    top = set(TOP_KT.findall(text))
                    jvm = re.search(r'@file:JvmName\("(\w+)"\)', text)
                    names.add(jvm.group(1) if jvm else f[:-3] + "Kt")
                self.files[os.path.relpath(p, SRC_IN)] = (pkg, names, top, set(IMPORT.findall(text)),
                                                           set(re.findall(r'\b[A-Z][\w$]*', code_of(text))), text)

        self.by_word, self.by_import = {}, {}
        for rel, (_, _, _, imports, words, _) in self.files.items():
            for w in words:
                self.by_word.setdefault(w, set()).add(rel)
            for i in imports:
                self.by_import.setdefault(i, set()).add(rel)

    def dependents(self, rel):
        pkg, names, top, _, _, _ = self.files[rel]
        out = set()
        for n in names:
            fq = f"{pkg}.{n}" if pkg else n
            for other in self.by_word.get(n, ()):
                if other == rel:
                    continue
                opkg, _, _, imports, _, text = self.files[other]
                if (fq in imports or any(i.startswith(fq + ".") for i in imports)
                        or ((opkg == pkg or f"{pkg}.*" in imports) and not any(i.endswith("." + n) for i in imports))
                        or (pkg and fq + "." in text)):
                    out.add((other, fq))
        for n in top:
            for other in self.by_import.get(f"{pkg}.{n}", ()):
                out.add((other, f"{pkg}.{n}"))
        return out


def propagate(entries, roots):
    index = Index()
    todo = [r for r in roots if r in index.files]
    while todo:
        rel = todo.pop()
        for other, fq in index.dependents(rel):
            path = source_of(other)
            if path and path not in entries:
                entries[path] = f"needs {fq} (left out)"
                todo.append(other)


def errors(output, pattern):
    """First error of each file, with javac's "symbol:" line where it gives one."""
    found = {}
    for m in re.finditer(pattern, output, re.M):
        rel = os.path.relpath(os.path.join(BASE, m.group(1)), SRC_IN)
        if not rel.startswith("..") and rel not in found:
            symbol = re.match(r'(?:.*\n){2,3}\s*symbol:\s*(.*)', output[m.end():m.end() + 600])
            msg = m.group(2) + (": " + symbol.group(1) if symbol and "cannot find symbol" in m.group(2) else "")
            found[rel] = " ".join(msg.split())[:160]
    return found


def classpath():
    """The compile and provided class path Maven resolves, plus the AAR classes in target/classes."""
    path = os.path.join(T, "classpath.txt")
    if not os.path.exists(path):
        parts = []
        for scope in ("compile", "provided"):
            out = os.path.join(T, f"cp-{scope}.txt")
            subprocess.run(["mvn", "-B", "-q", "dependency:build-classpath", f"-Dmdep.outputFile={out}",
                            f"-Dmdep.includeScope={scope}"], cwd=BASE, check=True)
            parts += open(out).read().strip().split(":")
        open(path, "w").write(":".join(dict.fromkeys(p for p in parts if p)))
    return open(path).read().strip() + ":" + os.path.join(T, "classes")


def kotlinc():
    """The Kotlin compiler that kotlin-maven-plugin uses, run from the local Maven repository."""
    repo = os.path.expanduser("~/.m2/repository/org/jetbrains")
    jars = [f"kotlin/{a}/{KOTLIN_VERSION}/{a}-{KOTLIN_VERSION}.jar" for a in
            ("kotlin-compiler-embeddable", "kotlin-stdlib", "kotlin-script-runtime", "kotlin-daemon-embeddable")]
    jars = [os.path.join(repo, j) for j in jars]
    for pattern in ("kotlin/kotlin-reflect/*/*.jar", "intellij/deps/trove4j/*/*.jar",
                    "kotlinx/kotlinx-coroutines-core-jvm/*/*.jar", "annotations/13.0/*.jar"):
        found = sorted(glob.glob(os.path.join(repo, pattern)))
        if found:
            jars.append(found[-1])
    # The Compose compiler plugin, as pom.xml gives it to kotlin-maven-plugin.
    compose = os.path.join(repo, f"kotlin/kotlin-compose-compiler-plugin-embeddable/{KOTLIN_VERSION}/"
                                 f"kotlin-compose-compiler-plugin-embeddable-{KOTLIN_VERSION}.jar")
    return (["java", "-Xmx12g", "-Xss8m", "-cp", ":".join(jars), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler"]
            + KOTLIN_ARGS + ["-Xplugin=" + compose])


def main():
    entries = read_list()
    if "--fresh" in sys.argv:
        entries = {p: r for p, r in entries.items() if not r.startswith(AUTO)}
        write_list(entries)
    gen = os.path.join(T, "generated-sources", "r")
    # target/aars as pom.xml lists the AARs now (an older copy lacks the ones added since, e.g. Compose UI).
    subprocess.run(["mvn", "-B", "-q", "initialize"], cwd=BASE, check=True)
    # After a Maven build target/classes also holds the program's own classes, which would stand in for the
    # sources tried here: prepare.py unpacks the AARs' classes into it anew; each pass compiles into empty folders.
    shutil.rmtree(os.path.join(T, "classes"), ignore_errors=True)
    for done in glob.glob(os.path.join(T, "aar", "*", ".done")):
        os.remove(done)
    while True:
        subprocess.run([sys.executable, os.path.join(BASE, "build/prepare.py")], check=True)
        kout = os.path.join(T, "kclasses")
        for out in (kout, os.path.join(T, "jclasses")):
            shutil.rmtree(out, ignore_errors=True)
        r = subprocess.run(kotlinc() + ["-d", kout, "-cp", classpath(), SRC_IN, gen], capture_output=True, text=True)
        found = errors(r.stdout + r.stderr, r'^(?:e: file://)?(\S+?\.kt):\d+:\d+:? (?:error: )?(.*)$')
        stage = "kotlin"
        if r.returncode == 0 and not found:
            java = [os.path.join(d, f) for d, _, fs in os.walk(SRC_IN) for f in fs if f.endswith(".java")]
            java += [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith(".java")]
            with open(os.path.join(T, "javac-files.txt"), "w") as f:
                f.write("\n".join(java))
            r = subprocess.run(["javac", "-J-Xmx12g", "-proc:none", "-nowarn", "--release", "17", "-Xmaxerrs", "100000",
                                "-XDshould-stop.ifError=FLOW", "-encoding", "UTF-8", "-d", os.path.join(T, "jclasses"),
                                "-cp", classpath() + ":" + kout, "@" + os.path.join(T, "javac-files.txt")],
                               capture_output=True, text=True)
            found = errors(r.stdout + r.stderr, r'^(\S+\.java):\d+: error: (.*)$')
            stage = "javac"
            if r.returncode == 0:
                print("everything in compiles")
                return
        if not found:
            print((r.stdout + r.stderr)[-5000:])
            raise SystemExit(f"{stage} failed with no file to leave out")
        roots = []
        for rel, msg in found.items():
            path = source_of(rel)
            if path:
                entries[path] = "does not compile: " + msg
                roots.append(rel)
        propagate(entries, roots)
        write_list(entries)
        print(f"{stage}: {len(found)} files fail; {len(entries)} left out", flush=True)


if __name__ == "__main__":
    main()
