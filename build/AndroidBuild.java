// Build step run by exec-maven-plugin in generate-sources (JDK only, started as `java build/AndroidBuild.java`).
// 1. Puts the classes of each AAR on the class path (target/classes, or target/test-classes for test AARs).
// 2. Copies the AARs' res folders, rewritten where aapt v1 rejects them, and links them with the app's own
//    resources by Debian's aapt into target/android/app.ap_, generating R for the app package.
// 3. Writes one R per library package, holding only that library's names, with the linked ids.
// 4. Copies src/main/java, less the files listed in build/excluded.txt, to the folder that the compilers read.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every helper reads the static paths below, which main sets first; calling a helper before main
 * has run leaves them null.
 */
public class AndroidBuild {
    /**
     * Used twice: passed with -I to the main link, and dumped by buildShim, whose list of its
     * resource names decides what the shim must add.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Packages whose R classes are built from the R.type.name references in their own sources;
     * each needs a folder under src/main/java, since Files.walk throws on a missing start folder.
     */
    static final String[] OWN_LIBRARIES = {"com.welrilor.android.util", "com.welrilor.android.provider.contract",
            "com.welrilor.android.lib.mediacapture", "com.welrilor.android.lib.backgroundtask",
            "com.welrilor.android.lib.fusedlocation", "com.welrilor.android.lib.integration"};

    static Path base, target, android;

    public static void main(String[] args) throws Exception {
        // args[0] is the project folder; args[1] is the android-all jar whose android.R classes
        // feed the shim.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        Path androidAll = Paths.get(args[1]);
        Files.createDirectories(android);
        // The stamp holds the AAR lists of the last extraction; while they match, the extracted
        // classes, libres and shim.apk from that run are reused.
        Path stamp = android.resolve("libraries.stamp");
        Path libres = android.resolve("libres");
        // Each List prints through toString, e.g. main AARs a.aar and b.aar with no test AARs give
        // "[a.aar, b.aar]\n[]"; only these paths are compared, not the AARs' contents.
        String libraries = readList(android.resolve("aars-main.txt")) + "\n" + readList(android.resolve("aars-test.txt"));
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(libraries)) {
            // Clearing libres first keeps the folders of AARs dropped from the list out of the
            // link.
            deleteTree(libres);
            int n = 0;
            for (String aar : readList(android.resolve("aars-main.txt"))) {
                // Folders 000, 001 and so on keep the AAR list order when main sorts them before
                // linking; this holds up to 999 AARs, because "1000" would sort before "101".
                extractAar(Paths.get(aar), target.resolve("classes"), libres.resolve(String.format("%03d", n++)));
            }
            for (String aar : readList(android.resolve("aars-test.txt"))) {
                // Test AARs give classes only; the null resOut skips their resources, so they get
                // no R.
                extractAar(Paths.get(aar), target.resolve("test-classes"), null);
            }
            buildShim(androidAll);
            // Written last, so if any step above throws, the stamp stays stale or absent and the
            // next run extracts again.
            Files.writeString(stamp, libraries);
        }
        Path gen = target.resolve("generated-sources/r");
        // Recreated on every run, so no R.java is left over from a package that is no longer
        // written.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m creates package folders under -J, --non-constant-id makes the R fields non-final, and
        // --output-text-symbols writes R.txt into target/android for writeLibraryRs; shim.apk
        // resolves the android: names that framework-res lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-I", android.resolve("shim.apk").toString(), "-J", gen.toString(),
                "-F", android.resolve("app.ap_").toString(), "--output-text-symbols", android.toString(),
                "-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        try (Stream<Path> dirs = Files.list(libres)) {
            // Library res folders follow the app's own -S in AAR list order, and
            // --auto-add-overlay lets names that exist only in a library folder be added.
            for (Path dir : dirs.sorted().collect(Collectors.toList())) {
                if (Files.isDirectory(dir.resolve("res"))) cmd.addAll(List.of("-S", dir.resolve("res").toString()));
            }
        }
        // aapt's output is printed only when it mentions "error"; a nonzero exit throws from
        // runOutput instead.
        run(cmd);
        // Must follow the link, since it reads the R.txt that the link wrote and the libres
        // folders from extraction.
        writeLibraryRs(gen);
        copySources();
    }

    static List<String> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        // Entries are split on File.pathSeparator, e.g. "a.aar:b.aar" on Linux gives two paths; a
        // missing or blank file gives an empty list.
        return s.isEmpty() ? List.of() : Arrays.asList(s.split(File.pathSeparator));
    }

    // Classes from classes.jar and libs/*.jar; res/, R.txt and the package name kept for linking.
    static void extractAar(Path aar, Path classes, Path resOut) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                        unzipClasses(in, classes);
                    }
                } else if (resOut != null && !e.isDirectory()
                        && (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml"))) {
                    // res/, R.txt and the manifest keep their AAR paths under resOut;
                    // writeLibraryRs later reads the package from the manifest and the names from
                    // R.txt.
                    Path out = resOut.resolve(name);
                    Files.createDirectories(out.getParent());
                    Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // The rewrite waits until all of res is copied, since a macro defined in one file is used
        // in others.
        if (resOut != null && Files.isDirectory(resOut.resolve("res"))) rewriteRes(resOut.resolve("res"));
    }

    static void unzipClasses(ZipInputStream in, Path classes) throws IOException {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
            String name = e.getName();
            // Folders and module-info.class are skipped, as is META-INF except for .kotlin_module
            // files, which carry Kotlin's module metadata.
            if (e.isDirectory() || name.endsWith("module-info.class")
                    || (name.startsWith("META-INF/") && !name.endsWith(".kotlin_module"))) continue;
            Path out = classes.resolve(name);
            Files.createDirectories(out.getParent());
            // Copying from the ZipInputStream stops at the end of the current entry, so each entry
            // lands in its own file.
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // What aapt v1 rejects in current AAR resources, rewritten to what it takes.
    static void rewriteRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        // First pass: collect macro definitions from every file, so a @macro reference can be
        // replaced even when its macro sits in another file.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        Pattern styleable = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
        // Matches an android: attr inside one styleable, either self-closing or with a body such
        // as enum children; group 1 is the full android: name.
        Pattern attr = Pattern.compile("\\s*<attr\\b[^>]*?\\bname=\"(android:[^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // Plain text replacement: with <macro name="m">@string/x</macro>, every "@macro/m"
            // becomes "@string/x".
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            // Both the self-closing form and the empty-element form of <id> become the item form.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A percentage dimen becomes a fraction item, e.g. <dimen name="w">50%</dimen> turns
            // into <item type="dimen" format="fraction" name="w">50%</item>.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // In layout folders every "@id/ becomes "@+id/, so an id first used in a layout is
            // created there instead of needing its own declaration.
            if (f.getParent().getFileName().toString().startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            Matcher m = styleable.matcher(s);
            StringBuilder sb = new StringBuilder();
            // Inside each styleable, every android: attr becomes a bare <attr name="android:…"/>
            // reference without its format or body, and a repeat of the same name in that block is
            // removed; leading whitespace is swallowed and replaced by a newline.
            while (m.find()) {
                Matcher a = attr.matcher(m.group());
                StringBuilder block = new StringBuilder();
                Set<String> seen = new HashSet<>();
                while (a.find()) a.appendReplacement(block, seen.add(a.group(1))
                        ? Matcher.quoteReplacement("\n<attr name=\"" + a.group(1) + "\"/>") : "");
                a.appendTail(block);
                // quoteReplacement keeps any $ and \ in the block from being read as group
                // references.
                m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
            }
            m.appendTail(sb);
            s = sb.toString();
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    // An include package `android` with the API 30-35 framework resources that framework-res 29 lacks, at their
    // real ids, read from android-all's android.R classes.
    static void buildShim(Path androidAll) throws Exception {
        Set<String> known = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+):");
        // A dump line such as "spec resource 0x… android:attr/theme: …" adds "attr/theme" to
        // known.
        for (String line : runOutput(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find()) known.add(m.group(1) + "/" + m.group(2));
        }
        Path dir = android.resolve("shim"), values = dir.resolve("res/values");
        deleteTree(dir);
        Files.createDirectories(values);
        StringBuilder defs = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A minimal definition for each resource type, e.g. color "x" becomes <color
        // name="x">#000000</color>.
        Map<String, String> forms = Map.of("attr", "<attr name=\"%s\"/>", "color", "<color name=\"%s\">#000000</color>",
                "dimen", "<dimen name=\"%s\">0dp</dimen>", "string", "<string name=\"%s\"/>",
                "id", "<item type=\"id\" name=\"%s\"/>", "integer", "<integer name=\"%s\">0</integer>",
                "bool", "<bool name=\"%s\">false</bool>", "drawable", "<drawable name=\"%s\">#000000</drawable>");
        // The null parent makes android.R load from the android-all jar alone, not from the class
        // path this script runs with.
        try (java.net.URLClassLoader loader = new java.net.URLClassLoader(new java.net.URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color")) {
                for (java.lang.reflect.Field f : loader.loadClass("android.R$" + type).getFields()) {
                    // Only int fields whose type/name framework-res lacks are added.
                    if (f.getType() != int.class || known.contains(type + "/" + f.getName())) continue;
                    int id = f.getInt(null);
                    // Ids whose package byte is not 0x01 are skipped, as are those in the 0x01b7
                    // block.
                    if ((id & 0xffff0000) == 0x01b70000 || (id >>> 24) != 1) continue;
                    defs.append(String.format(forms.get(type), f.getName())).append('\n');
                    // Each <public> entry pins the name to its id from android.R, with %08x
                    // padding the id to eight hex digits.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, f.getName(), id));
                }
            }
        }
        Files.writeString(values.resolve("values.xml"), defs.append("</resources>\n"));
        Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n"));
        // package="android" puts the shim's names in the framework's package, so android:
        // references resolve to them.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // The shim is linked on its own; main then includes shim.apk with -I next to
        // framework-res.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", android.resolve("shim.apk").toString()));
    }

    // One R per library package: only that package's names, with the ids of the linked table.
    static void writeLibraryRs(Path gen) throws IOException {
        Map<String, String> linked = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            // R.txt lines read "type class name value", e.g. "int string title 123" is keyed
            // "string title"; int[] values keep their inner spaces because split stops at four
            // parts.
            if (p.length == 4) linked.put(p[1] + " " + p[2], line);
        }
        Map<String, Set<String>> names = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        Path libres = android.resolve("libres");
        try (Stream<Path> dirs = Files.list(libres)) {
            for (Path dir : dirs.collect(Collectors.toList())) {
                if (!Files.exists(dir.resolve("R.txt"))) continue;
                Matcher m = pkg.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (!m.find()) continue;
                // Two AARs with the same package merge into one name set.
                Set<String> set = names.computeIfAbsent(m.group(1), k -> new TreeSet<>());
                for (String line : Files.readAllLines(dir.resolve("R.txt"))) {
                    String[] p = line.split(" ", 4);
                    if (p.length == 4) set.add(p[1] + " " + p[2]);
                }
            }
        }
        Pattern ref = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)");
        for (String own : OWN_LIBRARIES) {
            Path dir = base.resolve("src/main/java").resolve(own.replace('.', '/'));
            Set<String> set = names.computeIfAbsent(own, k -> new TreeSet<>());
            try (Stream<Path> s = Files.walk(dir)) {
                for (Path f : s.filter(p -> p.toString().matches(".*\\.(java|kt)")).collect(Collectors.toList())) {
                    Matcher m = ref.matcher(Files.readString(f));
                    while (m.find()) {
                        set.add(m.group(1) + " " + m.group(2));
                        if (m.group(1).equals("styleable")) {
                            // A styleable array also needs its index fields, e.g. R.styleable.Foo
                            // pulls in every linked "styleable Foo_…" name such as
                            // Foo_android_text.
                            for (String k : linked.keySet()) if (k.startsWith("styleable " + m.group(2) + "_")) set.add(k);
                        }
                    }
                }
            }
        }
        // This package is dropped before writing, so no R.java is generated for it from these name
        // sets.
        names.remove("com.welrilor.android.predrive");
        for (Map.Entry<String, Set<String>> e : names.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = linked.get(key);
                // Names the linked table lacks are skipped, so each R holds only resources that
                // exist after the link.
                if (line == null) continue;
                String[] p = line.split(" ", 4);
                // An int[] styleable becomes an array initializer, with its braces padded by a
                // space; fields are static but not final, as in the linked R.
                String value = p[0].equals("int[]") ? p[3].replace("{", "{ ").replace("}", " }") : p[3];
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static ").append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            // Written under gen by package path, e.g. a.b.c goes to a/b/c/R.java.
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.append("}\n"));
        }
    }

    // The compilers read target/generated-sources/app: src/main/java less the files that stay out of the build.
    static void copySources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("generated-sources/app");
        List<String> excluded = new ArrayList<>();
        // build/excluded.txt must exist; text after # is dropped and blank lines are ignored.
        for (String line : Files.readAllLines(base.resolve("build/excluded.txt"))) {
            String path = line.replaceAll("#.*", "").trim();
            if (!path.isEmpty()) excluded.add(path);
        }
        deleteTree(out);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString();
                // An entry matches a file exactly or as a folder prefix, with or without a
                // trailing slash: "a/b" excludes "a/b/C.java" but not "a/bc/D.java".
                if (excluded.stream().anyMatch(x -> rel.equals(x) || rel.startsWith(x.endsWith("/") ? x : x + "/"))) continue;
                Path o = out.resolve(rel);
                Files.createDirectories(o.getParent());
                Files.copy(f, o);
            }
        }
    }

    static void run(List<String> cmd) throws IOException, InterruptedException {
        String out = runOutput(cmd);
        if (out.contains("error")) System.out.print(out);
    }

    static String runOutput(List<String> cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout, and all output is read before waitFor, so a full pipe
        // cannot stall the process; a failure message names the first two words of the command,
        // e.g. "aapt package failed:".
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd.subList(0, 2)) + " failed:\n" + out);
        return out;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their folders, so each folder is empty when it is
            // deleted; a missing folder is a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
