/*
 * Prepares Android libraries and the app's resources for a build that links with aapt2 directly.
 * The default mode unpacks each .aar and gathers every `<macro>` definition into one shared map:
 * libraries first, in classpath order, then the app's copy, so a later definition of a name
 * replaces an earlier one. Only after that does it rewrite references and strip definitions in
 * every folder, then optionally pin app ids in public.xml. The --r-classes mode is a later pass
 * over the folders the first mode left, reading the R.txt and AndroidManifest.xml that unpack
 * keeps; both modes parse R.java with the same R_CLASS and R_INT patterns.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Build helper, run as a single-file program (java tools/AarPrep.java ...), JDK 11+, no dependencies.
 *
 * <pre>
 * java AarPrep.java OUT_DIR AAPT_DIR CLASSPATH_FILE [APP_RES_DIR R_JAVA...]
 * java AarPrep.java --r-classes FULL_R_JAVA AAR_DIR OUT_DIR
 * </pre>
 *
 * Unpacks every .aar named in CLASSPATH_FILE (as written by dependency:build-classpath, in Maven's order)
 * into OUT_DIR/&lt;artifact&gt;-&lt;version&gt;/ and inlines the {@code <macro>} definitions of their resources,
 * the one thing aapt2 (Debian's) does not read. APP_RES_DIR, if given, is copied to AAPT_DIR/app-res with
 * values/public.xml added: it pins each resource the app ships, and every id, to the number the committed
 * R_JAVA files give it, so the committed R classes stay the ones the code compiles against.
 * Writes AAPT_DIR/&lt;name&gt;-flat-args.txt ("-R flat" for each AAR with resources, Maven's order reversed),
 * where &lt;name&gt; is the classpath file's name without extension.
 */
public class AarPrep {
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Set<String> KEEP = Set.of("classes.jar", "AndroidManifest.xml", "R.txt");

    public static void main(String[] args) throws Exception {
        // This mode returns before anything is unpacked, so it works on folders a run of the
        // default mode already wrote.
        if (args[0].equals("--r-classes")) {
            rClasses(Path.of(args[1]), Path.of(args[2]), Path.of(args[3]));
            return;
        }
        Path out = Path.of(args[0]);
        Path aaptDir = Path.of(args[1]);
        Path cpFile = Path.of(args[2]);
        // Only the last extension is dropped: "compile.txt" gives "compile", "a.b.txt" gives
        // "a.b", and a name with no dot stays whole.
        String listName = cpFile.getFileName().toString().replaceFirst("\\.[^.]*$", "");
        Files.createDirectories(aaptDir);
        // A missing classpath file counts as empty: nothing is unpacked, but an empty flat-args
        // file is still written.
        String cp = Files.exists(cpFile) ? Files.readString(cpFile).trim() : "";
        List<Path> resDirs = new ArrayList<>();
        // Entries are split on the platform's path separator (':' on Unix, ';' on Windows).
        for (String entry : cp.isEmpty() ? new String[0] : cp.split(java.io.File.pathSeparator)) {
            Path aar = Path.of(entry);
            if (!aar.toString().endsWith(".aar")) continue;
            // "appcompat-1.6.1.aar" unpacks into OUT_DIR/appcompat-1.6.1; unpack empties that
            // folder first.
            Path dir = out.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            unpack(aar, dir);
            Path res = dir.resolve("res");
            // Only res folders holding at least one regular file take part, so an AAR whose res
            // has only empty folders gets no -R entry and gives no macros.
            if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
        }
        // Keyed by macro name, so a name defined twice keeps the definition read last; the count
        // printed at the end is of distinct names.
        Map<String, String> macros = new LinkedHashMap<>();
        for (Path res : resDirs) collectMacros(res, macros);
        Path appRes = null;
        if (args.length > 3) {
            appRes = aaptDir.resolve("app-res");
            // app-res is wiped and copied again on each run, so files removed from APP_RES_DIR do
            // not linger, and the inlining below rewrites the copy, never APP_RES_DIR itself.
            deleteTree(appRes);
            copyTree(Path.of(args[3]), appRes);
            // The app's definitions are read after every library's, so for a shared name the app's
            // wins.
            collectMacros(appRes, macros);
        }
        List<Path> all = new ArrayList<>(resDirs);
        if (appRes != null) all.add(appRes);
        // Inlining starts only once every definition is collected, so a file may use a macro
        // defined in another library or in the app; library res folders under OUT_DIR are
        // rewritten in place.
        for (Path res : all) inlineMacros(res, macros);
        if (appRes != null) {
            List<Path> rJava = new ArrayList<>();
            // R_JAVA paths start at the fifth argument; with only APP_RES_DIR given the list is
            // empty and public.xml is still written, with nothing pinned.
            for (int i = 4; i < args.length; i++) rJava.add(Path.of(args[i]));
            writePublic(appRes, rJava);
        }
        // aapt2 link: -R overlays, the last one wins, so Maven's order reversed
        List<String> flats = new ArrayList<>();
        // Inserting at the front reverses the order: res folders a, b, c give "-R c -R b -R a", so
        // a, first in Maven's order, comes last. Each path is AAPT_DIR/flat/<unpacked folder
        // name>.zip and is only named here, not created; app-res gets no entry.
        for (Path r : resDirs) flats.add(0, "-R " + aaptDir.resolve("flat").resolve(r.getParent().getFileName() + ".zip").toAbsolutePath());
        Files.writeString(aaptDir.resolve(listName + "-flat-args.txt"), String.join(" ", flats));
        System.out.println("AarPrep: " + resDirs.size() + " resource folders, " + macros.size() + " macros inlined");
    }

    /**
     * Each match ends where that nested class's fields begin; a class's body is taken to run up to
     * the next match.
     */
    static final Pattern R_CLASS = Pattern.compile("public static final class (\\w+) \\{");
    /**
     * Matches decimal or hex ints, final or not: group 1 is the field name, group 2 the value as
     * written.
     */
    static final Pattern R_INT = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+);");
    /**
     * Matches int arrays such as styleables; the body is everything up to the first closing brace.
     */
    static final Pattern R_ARRAY = Pattern.compile("public static final int\\[\\] (\\w+)\\s*=\\s*\\{([^}]*)\\};");
    /**
     * Matches R.txt lines such as "int attr colorPrimary 0x7f010000" or "int[] styleable View {
     * ... }": group 2 is the type, group 3 the name; the value is ignored.
     */
    static final Pattern R_TXT = Pattern.compile("int(\\[\\])? (\\w+) (\\w+) .*");

    /**
     * Writes an R.java for the package of every AAR with a non-empty R.txt, holding just the names in
     * that R.txt, with the values aapt gave them in FULL_R (the app package's complete R.java).
     * Much smaller than aapt's --extra-packages output, which repeats every resource in every package.
     */
    static void rClasses(Path fullR, Path aarDir, Path outDir) throws Exception {
        // Comments are removed first so a commented-out declaration cannot be matched; the
        // block-comment pattern is non-greedy and spans lines.
        String src = Files.readString(fullR).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", "");
        Map<String, Map<String, String>> table = new LinkedHashMap<>(); // type -> name -> declaration
        Matcher cls = R_CLASS.matcher(src);
        List<int[]> spans = new ArrayList<>();
        List<String> types = new ArrayList<>();
        while (cls.find()) { types.add(cls.group(1)); spans.add(new int[] {cls.end()}); }
        for (int i = 0; i < types.size(); i++) {
            // A body runs from one class header to the next, the last one to the end of the file,
            // so each field is filed under the nearest class above it.
            int from = spans.get(i)[0], to = i + 1 < spans.size() ? spans.get(i + 1)[0] : src.length();
            String body = src.substring(from, to);
            // Two classes of the same type name merge into one map.
            Map<String, String> fields = table.computeIfAbsent(types.get(i), k -> new LinkedHashMap<>());
            Matcher m = R_INT.matcher(body);
            while (m.find()) fields.put(m.group(1), "public static int " + m.group(1) + " = " + m.group(2) + ";");
            Matcher a = R_ARRAY.matcher(body);
            while (a.find()) fields.put(a.group(1), "public static final int[] " + a.group(1) + " = {"
                    + a.group(2).replaceAll("\\s+", " ").trim() + "};");
        }
        // The output folder is wiped first, so R.java files of packages no longer present do not
        // remain.
        deleteTree(outDir);
        int files = 0, fields = 0, missing = 0;
        Map<String, Map<String, Set<String>>> byPackage = new LinkedHashMap<>();
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorted so that packages and files come in the same order on every run; Files.list
            // gives no fixed order.
            for (Path dir : s.sorted().collect(Collectors.toList())) {
                Path rTxt = dir.resolve("R.txt");
                // An AAR with a missing or empty R.txt gets no R.java.
                if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                // AARs that share a package merge into one R.java; each TreeSet sorts its names
                // and drops duplicates.
                Map<String, Set<String>> wanted = byPackage.computeIfAbsent(pkg, k -> new LinkedHashMap<>());
                for (String line : Files.readAllLines(rTxt)) {
                    Matcher m = R_TXT.matcher(line);
                    // Lines that do not match, such as blank ones, are skipped.
                    if (m.matches()) wanted.computeIfAbsent(m.group(2), k -> new TreeSet<>()).add(m.group(3));
                }
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> p : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("/* Generated by tools/AarPrep.java from R.txt and aapt's table. */\n")
                    .append("package ").append(p.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, Set<String>> t : p.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
                // A type absent from FULL_R gives an empty map, so every name of that type takes
                // the missing branch.
                Map<String, String> known = table.getOrDefault(t.getKey(), Map.of());
                for (String name : t.getValue()) {
                    String decl = known.get(name);
                    if (decl == null) {
                        // named in a library's R.txt but gone from the linked set (an older dependency had it)
                        if (t.getKey().equals("styleable")) continue;
                        decl = "public static int " + name + " = 0; // not in the linked resources";
                        missing++;
                    }
                    sb.append("        ").append(decl).append('\n');
                    // The field count includes the zero-valued ones declared above.
                    fields++;
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            // Package "com.example.lib" gives outDir/com/example/lib/R.java.
            Path f = outDir.resolve(p.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
            files++;
        }
        System.out.println("AarPrep: " + files + " library R.java files, " + fields + " fields, " + missing + " missing");
    }

    static void unpack(Path aar, Path dir) throws IOException {
        // Clearing the folder first keeps entries of a former unpack from staying beside the new
        // ones.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            // Files.copy below reads from the stream only up to the end of the current entry,
            // after which getNextEntry moves to the next one.
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // "res/values/values.xml" and "libs/x.jar" are kept; "proguard.txt" and
                // "jni/arm64-v8a/libx.so" are skipped.
                boolean keep = KEEP.contains(n) || n.startsWith("res/") || n.startsWith("assets/")
                        || (n.startsWith("libs/") && n.endsWith(".jar"));
                if (!keep || e.isDirectory()) continue;
                Path target = dir.resolve(n).normalize();
                // After normalizing, an entry such as "res/../../x" lies outside dir, and the
                // whole unpack stops with an IOException.
                if (!target.startsWith(dir)) throw new IOException("bad entry " + n);
                Files.createDirectories(target.getParent());
                // A second entry of the same name overwrites the first.
                Files.copy(zin, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws Exception {
        Element root = parse(manifest).getDocumentElement();
        // Per the DOM API, an absent package attribute gives an empty string, not null.
        return root.getAttribute("package");
    }

    static void collectMacros(Path res, Map<String, String> macros) throws Exception {
        // Only files directly in folders whose name starts with "values" are read, so values-night
        // and values-v21 count too.
        for (Path f : valuesFiles(res)) {
            String text = Files.readString(f);
            // A plain text check skips the XML parse for files with no definition.
            if (!text.contains("<macro")) continue;
            NodeList list = parse(f).getElementsByTagName("macro");
            for (int i = 0; i < list.getLength(); i++) {
                Element m = (Element) list.item(i);
                // The text is trimmed, so "<macro name=\"m\"> @dimen/x </macro>" stores
                // "@dimen/x"; getTextContent also decodes entities.
                macros.put(m.getAttribute("name"), m.getTextContent().trim());
            }
        }
    }

    static void inlineMacros(Path res, Map<String, String> macros) throws Exception {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // References are rewritten in every XML file under res, not only values folders, so
            // layouts and drawables are covered.
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f, StandardCharsets.UTF_8);
            String fixed = text;
            // References are replaced before definitions are removed, and both steps work on the
            // text rather than a parsed tree.
            if (fixed.contains("@macro/")) fixed = inlineMacros(fixed, macros);
            // Removes each definition element, spanning lines, so the written files hold none.
            if (fixed.contains("<macro")) fixed = fixed.replaceAll("(?s)<macro\\b.*?</macro>", "");
            // A file is written only when its text changed.
            if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
        }
    }

    /**
     * Matches the first start tag carrying a name: "<string name=\"app_name\">" gives ("string",
     * "app_name") and "<style name=\"Theme.App\" parent=...>" gives ("style", "Theme.App").
     */
    static final Pattern VALUE_NAME = Pattern.compile("<(\\w+)\\s[^>]*?name=\"([^\"]+)\"[^>]*>");

    /**
     * values/public.xml for the app's resources: every (type, name) of the R_JAVA files that the app's res
     * folder defines gets its committed number; every id of them is declared and pinned.
     */
    static void writePublic(Path appRes, List<Path> rJavaFiles) throws Exception {
        Map<String, Set<String>> shipped = new LinkedHashMap<>(); // type -> names as written (style dots kept)
        try (Stream<Path> s = Files.walk(appRes)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString();
                // The type is the folder name up to its first dash: "drawable-hdpi" gives
                // "drawable", "values-night" gives "values".
                String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
                if (type.equals("values")) {
                    Matcher m = VALUE_NAME.matcher(Files.readString(f));
                    while (m.find()) {
                        // Tags are mapped to R's type names: string-array and integer-array to
                        // array, declare-styleable to styleable; item tags, such as a style's
                        // items, are skipped.
                        String tag = m.group(1).equals("string-array") || m.group(1).equals("integer-array") ? "array" : m.group(1);
                        if (tag.equals("declare-styleable")) tag = "styleable";
                        if (tag.equals("item")) continue;
                        shipped.computeIfAbsent(tag, k -> new TreeSet<>()).add(m.group(2));
                    }
                } else {
                    // Everything from the first dot goes, so "ic_launcher.9.png" gives
                    // "ic_launcher".
                    String name = f.getFileName().toString().replaceFirst("\\..*$", "");
                    shipped.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
                }
            }
        }
        Map<String, String> pins = new LinkedHashMap<>(); // "type/name" -> hex id
        for (Path r : rJavaFiles) {
            String src = Files.readString(r);
            Matcher cls = R_CLASS.matcher(src);
            List<Integer> starts = new ArrayList<>();
            List<String> types = new ArrayList<>();
            while (cls.find()) { types.add(cls.group(1)); starts.add(cls.end()); }
            for (int i = 0; i < types.size(); i++) {
                String type = types.get(i);
                String body = src.substring(starts.get(i), i + 1 < starts.size() ? starts.get(i + 1) : src.length());
                Matcher m = R_INT.matcher(body);
                while (m.find()) {
                    String name = m.group(1);
                    if (!type.equals("id")) {
                        String written = null;
                        // R field names have dots turned into underscores, so field Theme_App is
                        // matched back to the style written "Theme.App"; a name app-res does not
                        // define is not pinned. Ids skip this check and are always pinned.
                        for (String n : shipped.getOrDefault(type, Set.of())) if (n.replace('.', '_').equals(name)) written = n;
                        if (written == null) continue;
                        name = written;
                    }
                    // Long.decode takes hex or decimal, and the format gives eight hex digits:
                    // 2131361793 becomes "0x7f0a0001". A later R_JAVA file's value for the same
                    // type and name replaces an earlier one.
                    pins.put(type + "/" + name, String.format("0x%08x", Long.decode(m.group(2))));
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- Written by tools/AarPrep.java from the committed R.java files. -->\n<resources>\n");
        for (String key : pins.keySet()) {
            // Every pinned id is declared as an item, so each id the committed R files list is
            // defined in app-res even if no shipped file creates it.
            if (key.startsWith("id/")) sb.append("    <item type=\"id\" name=\"").append(key.substring(3)).append("\"/>\n");
        }
        for (Map.Entry<String, String> p : pins.entrySet()) {
            // Splitting at the first slash only: "style/Theme.App" gives "style" and "Theme.App".
            String[] tn = p.getKey().split("/", 2);
            sb.append("    <public type=\"").append(tn[0]).append("\" name=\"").append(tn[1]).append("\" id=\"").append(p.getValue()).append("\"/>\n");
        }
        sb.append("</resources>\n");
        Files.createDirectories(appRes.resolve("values"));
        // This replaces any values/public.xml copied over from APP_RES_DIR.
        Files.writeString(appRes.resolve("values/public.xml"), sb.toString());
        System.out.println("AarPrep: public.xml pins " + pins.size() + " app resources");
    }

    static String inlineMacros(String text, Map<String, String> macros) {
        // A definition may itself hold references, so rounds repeat: with a = "@macro/b" and b =
        // "4dp", "@macro/a" becomes "@macro/b" in round one and "4dp" in round two. After ten
        // rounds any references left stay in the text; an undefined name throws at once.
        for (int round = 0; round < 10 && text.contains("@macro/"); round++) {
            Matcher m = MACRO_REF.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
                // Escaping restores what getTextContent decoded: a definition written "x &amp; y"
                // is stored as "x & y" and written back as "x &amp; y"; quoteReplacement keeps $
                // and backslashes literal.
                m.appendReplacement(sb, Matcher.quoteReplacement(escapeXml(v)));
            }
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // The walk includes dir itself, a directory, so only a regular file at any depth makes
            // this true.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml"))
                    .collect(Collectors.toList());
        }
    }

    static Document parse(Path p) throws Exception {
        try (InputStream in = Files.newInputStream(p)) {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            return f.newDocumentBuilder().parse(in);
        }
    }

    static String escapeXml(String s) {
        // The ampersand is replaced first, so the & that "<" turns into is not escaped again: "<"
        // becomes "&lt;", not "&amp;lt;".
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // The walk gives each directory before its contents, so the target folder exists by
            // the time its files are copied; the root maps to `to` itself.
            for (Path p : (Iterable<Path>) s::iterator) {
                // The relative path goes through a string so it can be resolved against a path on
                // another file system.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Deepest paths are deleted first (a/b/c.txt, then a/b, then a), so each directory is
            // empty when its turn comes.
            for (Path x : s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
