#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the resources
with aapt v1, writes the R classes and lays out the sources the compilers see (src/main/java and stubs/, less
the files named in left-out.txt)."""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
AARS = os.path.join(T, "aars")
CLASSES = os.path.join(T, "classes")
TEST_CLASSES = os.path.join(T, "test-classes")
UNPACKED = os.path.join(T, "aar")
SRC_IN = os.path.join(T, "src-in")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TEST_ONLY = ("androidx.test.",)
# Libraries built against the old support library name its classes; as Jetifier does for an Android build, their
# class files are pointed at the AndroidX classes of the same role when they are unpacked.
SUPPORT_TO_ANDROIDX = [
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
    (b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
    (b"android/support/v4/app/", b"androidx/fragment/app/"),
    (b"android/support/v7/app/", b"androidx/appcompat/app/"),
    (b"android/support/v4/view/animation/", b"androidx/interpolator/view/animation/"),
    (b"android/support/v4/view/AbsSavedState", b"androidx/customview/view/AbsSavedState"),
    (b"android/support/v4/util/ArrayMap", b"androidx/collection/ArrayMap"),
    (b"android/support/v4/os/", b"androidx/core/os/"),
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/content/", b"androidx/core/content/"),
    (b"android/support/media/ExifInterface", b"androidx/exifinterface/media/ExifInterface"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
]


def left_out():
    names = set()
    path = os.path.join(BASE, "left-out.txt")
    if os.path.exists(path):
        for line in open(path, encoding="utf-8"):
            line = line.split("\t", 1)[0].strip()
            if line and not line.startswith("#"):
                names.add(line)
    return names


def to_androidx(text):
    for old, new in SUPPORT_TO_ANDROIDX:
        text = text.replace(old, new)
    return text


def jetify(data):
    """The class file with the support library's names in its constant pool replaced by their AndroidX names."""
    out, i = [data[:10]], 10
    count = int.from_bytes(data[8:10], "big")
    index = 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = to_androidx(data[i + 3:i + 3 + length])
            out.append(bytes([1]) + len(text).to_bytes(2, "big") + text)
            i += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out.append(data[i:i + 1 + size])
            i += 1 + size
            index += 1 if tag in (5, 6) else 0
        index += 1
    out.append(data[i:])
    return b"".join(out)


def unpack_aars():
    """Each AAR's classes.jar and libs/*.jar go into target/classes (test-only ones into test-classes);
    its res/, R.txt and manifest into target/aar/NAME."""
    os.makedirs(UNPACKED, exist_ok=True)
    for aar in sorted(os.listdir(AARS)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        dest = os.path.join(UNPACKED, name)
        if os.path.exists(os.path.join(dest, ".done")):
            continue
        out = TEST_CLASSES if aar.startswith(TEST_ONLY) else CLASSES
        os.makedirs(out, exist_ok=True)
        with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar = z.extract(entry, dest)
                    with zipfile.ZipFile(jar) as j:
                        for e in j.namelist():
                            if e.endswith(".class") and not aar.startswith(("androidx.", "com.google.")):
                                data = j.read(e)
                                if b"android/support/" in data:
                                    path = os.path.join(out, to_androidx(e.encode()).decode())
                                    os.makedirs(os.path.dirname(path), exist_ok=True)
                                    with open(path, "wb") as f:
                                        f.write(jetify(data))
                                    continue
                            if e.endswith(".class") or e.endswith(".kotlin_module") or (
                                    not e.endswith("/") and not e.startswith("META-INF/")):
                                j.extract(e, out)
                elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                    z.extract(entry, dest)
        open(os.path.join(dest, ".done"), "w").close()


def lay_out_sources():
    """target/src-in mirrors src/main/java and every stubs/<library>/ tree, less the left-out files."""
    skip = left_out()
    keep = set()
    roots = [("src/main/java", os.path.join(BASE, "src/main/java"))]
    stubs = os.path.join(BASE, "stubs")
    if os.path.isdir(stubs):
        roots += [("stubs/" + d, os.path.join(stubs, d)) for d in sorted(os.listdir(stubs))
                  if os.path.isdir(os.path.join(stubs, d))]
    for prefix, root in roots:
        for dirpath, _, files in os.walk(root):
            for f in files:
                if not f.endswith((".java", ".kt")):
                    continue
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, root)
                if prefix + "/" + rel.replace(os.sep, "/") in skip:
                    continue
                dst = os.path.join(SRC_IN, rel)
                keep.add(dst)
                if os.path.exists(dst) and os.path.samefile(src, dst):
                    continue
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if os.path.lexists(dst):
                    os.remove(dst)
                os.link(src, dst)
    for dirpath, _, files in os.walk(SRC_IN):
        for f in files:
            p = os.path.join(dirpath, f)
            if p not in keep:
                os.remove(p)


def main():
    unpack_aars()
    lay_out_sources()
    import resources
    resources.link(BASE, T, UNPACKED, os.path.join(T, "generated-sources", "r"), FRAMEWORK)


if __name__ == "__main__":
    sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
    main()
