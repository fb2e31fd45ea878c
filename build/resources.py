"""Links the app's and the libraries' resources with Debian's aapt v1 into the resource apk Robolectric loads,
and writes com.fenvatia.scale.R and each library's R class (the symbols of its R.txt, ids from the linked table)."""
import glob, os, re, shutil, subprocess

MANIFEST_PACKAGE = re.compile(r'package="([^"]+)"')


def rewrite_library_res(src, dst):
    """Copies one AAR's res/ with the mechanical rewrites aapt v1 needs."""
    macros = {}
    for path in glob.glob(os.path.join(src, "values*", "*.xml")):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value.strip()
    for dirpath, _, files in os.walk(src):
        for f in files:
            s = os.path.join(dirpath, f)
            d = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            if os.path.basename(dirpath).startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
                text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', clean_styleable, text, flags=re.S)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(d, "w", encoding="utf-8").write(text)


def clean_styleable(m):
    seen = set()

    def attr(a):
        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            return re.sub(r'\s+format="[^"]*"', "", a.group(0))
        return a.group(0)
    return re.sub(r'<attr\b[^>]*?(/>|>.*?</attr>)', attr, m.group(0), flags=re.S)


def app_res(base, t):
    """src/main/res as aapt v1 takes it: a DataBinding layout loses its <layout> wrapper and <data>, as the
    Android Gradle plugin strips them; its tags stay for the *BindingImpl classes."""
    src, dst = os.path.join(base, "src/main/res"), os.path.join(t, "app-res")
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    shutil.copytree(src, dst, copy_function=os.link)
    for path in glob.glob(os.path.join(dst, "layout*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        m = re.match(r'\s*(?:<\?xml[^>]*>\s*)?<layout\b([^>]*)>(.*)</layout>\s*$', text, re.S)
        if not m:
            continue
        body = re.sub(r'<data\b.*?(</data>|/>)', "", m.group(2), count=1, flags=re.S).strip()
        namespaces = " ".join(re.findall(r'xmlns:\w+="[^"]*"', m.group(1)))
        body = re.sub(r'^<([\w.]+)', lambda r: f"<{r.group(1)} {namespaces}", body, count=1)
        os.remove(path)
        open(path, "w", encoding="utf-8").write(body)
    return dst


def framework_stub(t, framework, lib_dirs):
    """A small package named android with the public names from API 30-35 that the libraries use and
    framework-res 29 lacks, with their real ids from android-all's android.R."""
    known = set()
    dump = subprocess.run(["aapt", "dump", "resources", framework], capture_output=True, text=True).stdout
    for typ, name in re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\w+)', dump):
        known.add((typ, name))
    used = set()
    for d in lib_dirs:
        for dirpath, _, files in os.walk(d):
            for f in files:
                if f.endswith(".xml"):
                    text = open(os.path.join(dirpath, f), encoding="utf-8").read()
                    used.update(("attr", n) for n in re.findall(r'[?@]android:attr/(\w+)', text))
                    used.update(("attr", n) for n in re.findall(r'\bandroid:(\w+)="', text))
                    used.update(("attr", n) for n in re.findall(r'name="android:(\w+)"', text))
                    used.update(re.findall(r'@android:(color|dimen|style|string|drawable)/(\w+)', text))
    missing = sorted(u for u in used if u not in known)
    if not missing:
        return None
    jar = glob.glob(os.path.expanduser(
        "~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar"))[0]
    ids = {}
    for typ in sorted({t_ for t_, _ in missing}):
        out = subprocess.run(["javap", "-constants", "-cp", jar, "android.R$" + typ],
                             capture_output=True, text=True).stdout
        for name, value in re.findall(r'public static final int (\w+) = (-?\d+);', out):
            ids[(typ, name)] = int(value) & 0xffffffff
    res = os.path.join(t, "android-stub", "res", "values")
    os.makedirs(res, exist_ok=True)
    decl, pub = [], []
    for typ, name in missing:
        if (typ, name) not in ids:
            continue
        if typ == "attr":
            decl.append(f'<attr name="{name}" format="reference|string|integer|boolean|color|float|dimension|fraction|enum|flags"/>')
        elif typ == "color":
            decl.append(f'<color name="{name}">#ff000000</color>')
        elif typ == "dimen":
            decl.append(f'<dimen name="{name}">0dp</dimen>')
        elif typ == "string":
            decl.append(f'<string name="{name}">{name}</string>')
        elif typ == "style":
            decl.append(f'<style name="{name}"/>')
        elif typ == "drawable":
            decl.append(f'<drawable name="{name}">#00000000</drawable>')
        pub.append(f'<public type="{typ}" name="{name}" id="0x{ids[(typ, name)]:08x}"/>')
    open(os.path.join(res, "values.xml"), "w").write("<resources>\n" + "\n".join(decl + pub) + "\n</resources>\n")
    manifest = os.path.join(t, "android-stub", "AndroidManifest.xml")
    open(manifest, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    apk = os.path.join(t, "android-stub", "android-stub.apk")
    subprocess.run(["aapt", "package", "-f", "-x", "-M", manifest, "-S", os.path.dirname(res), "-F", apk], check=True)
    return apk


def read_r(path):
    """(type, name) -> value text, from an R.java that aapt wrote."""
    values, typ = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            typ = m.group(1)
            continue
        m = re.match(r'\s*public static final int(\[\])? (\w+)\s*=\s*(.*?);?\s*$', line)
        if m and typ:
            values[(typ, m.group(2))] = (bool(m.group(1)), m.group(3))
    return values


def read_r_multiline(path):
    text = open(path, encoding="utf-8").read()
    values = {}
    for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        for m in re.finditer(r'public static final int(\[\])? (\w+)\s*=\s*(.*?);', cls.group(2), re.S):
            values[(cls.group(1), m.group(2))] = (bool(m.group(1)), " ".join(m.group(3).split()))
    return values


def library_r(package, rtxt_files, app_values, out):
    symbols = {}
    for rtxt in rtxt_files:
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split(None, 3)
            if len(parts) >= 3:
                symbols.setdefault(parts[1], set()).add(parts[2])
    lines = [f"package {package};", "", "public final class R {"]
    for typ in sorted(symbols):
        body = []
        for name in sorted(symbols[typ]):
            v = app_values.get((typ, name))
            if v is None:
                continue
            body.append(f"    public static final int{'[]' if v[0] else ''} {name} = {v[1]};")
        if body:
            lines += [f"  public static final class {typ} {{"] + body + ["  }"]
    lines.append("}")
    d = os.path.join(out, *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")


def link(base, t, unpacked, gen, framework):
    lib_res = os.path.join(t, "aar-res")
    libs = []
    for name in sorted(os.listdir(unpacked)):
        d = os.path.join(unpacked, name)
        if not os.path.exists(os.path.join(d, "AndroidManifest.xml")) or name.startswith("androidx.test"):
            continue
        package = MANIFEST_PACKAGE.search(open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()).group(1)
        res = os.path.join(d, "res")
        dst = os.path.join(lib_res, name)
        if os.path.isdir(res) and not os.path.exists(dst):
            rewrite_library_res(res, dst)
        libs.append((package, dst if os.path.isdir(res) else None, os.path.join(d, "R.txt")))
    lib_dirs = [d for _, d, _ in libs if d and os.path.isdir(d)]
    stub = framework_stub(t, framework, lib_dirs)
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    apk = os.path.join(t, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework]
    if stub:
        cmd += ["-I", stub]
    cmd += ["-S", app_res(base, t)]
    for d in lib_dirs:
        cmd += ["-S", d]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", gen, "-F", apk]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        print(r.stdout[-20000:], r.stderr[-20000:])
        raise SystemExit("aapt failed")
    app_r = os.path.join(gen, "com", "fenvatia", "scale", "R.java")
    app_values = read_r_multiline(app_r)
    by_package = {}
    for package, _, rtxt in libs:
        if os.path.exists(rtxt) and package != "com.fenvatia.scale":
            by_package.setdefault(package, []).append(rtxt)
    for package, files in by_package.items():
        library_r(package, files, app_values, gen)
    tools = os.path.join(t, "classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_merged_manifest={os.path.join(base, 'src/main/AndroidManifest.xml')}\n")
        f.write("android_custom_package=com.fenvatia.scale\n")
        if os.path.isdir(assets):
            f.write(f"android_merged_assets={assets}\n")
