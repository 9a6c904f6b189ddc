"""Writes aapt2's stable-ids lines from generated R.java files, or checks a new R.java against them."""
import re, sys

FIELD = re.compile(r"public static final int (\w+) = (-?\d+|0x[0-9a-fA-F]+);")

def ids(path):
    kind, out = None, {}
    for line in open(path, encoding="utf-8"):
        m = re.search(r"public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = FIELD.search(line)
        if m and kind != "styleable":
            out[f"{kind}/{m.group(1)}"] = int(m.group(2), 0) & 0xFFFFFFFF
    return out

if sys.argv[1] == "--check":
    wanted = {}
    for line in open(sys.argv[2]):
        name, value = line.split(" = ")
        wanted[name.split(":", 1)[1]] = int(value, 16)
    made = ids(sys.argv[3])
    bad = [f"{n}: {made[n]:#x} != {v:#x}" for n, v in wanted.items() if n in made and made[n] != v]
    if bad:
        sys.exit("resource ids differ from the first commit's:\n" + "\n".join(bad))
else:
    seen = {}
    for path in sys.argv[1:]:
        for name, value in ids(path).items():
            seen.setdefault(name, value)
    for name, value in sorted(seen.items()):
        print(f"com.sollemex.lottothai:{name} = {value:#010x}")
