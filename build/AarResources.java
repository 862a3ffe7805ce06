import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Rewrites the res/ folders unpacked from the AARs into the resource syntax that Debian's aapt
 * reads: it links against framework-res of API 29 and knows neither the id and macro tags nor
 * forward @id references. Run by the build: java build/AarResources.java target/aar
 */
public class AarResources {
    static final Pattern NEWER_API = Pattern.compile(".*-v3\\d.*");
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws IOException {
        List<Path> folders;
        try (Stream<Path> s = Files.list(Path.of(args[0]))) {
            folders = s.map(p -> p.resolve("res")).filter(Files::isDirectory).toList();
        }
        Map<String, String> macros = new HashMap<>();
        for (Path res : folders) {
            try (Stream<Path> s = Files.list(res)) {
                for (Path dir : s.toList()) {
                    String name = dir.getFileName().toString();
                    if (!NEWER_API.matcher(name).matches()) continue;
                    // A layout that only a newer-API folder has (Glance's S+ layouts) moves to the
                    // unqualified folder, so its R field exists; the rest of the folder goes.
                    Path base = res.resolve(name.replaceAll("-v3\\d", ""));
                    if (name.startsWith("layout") && Files.isDirectory(base)) {
                        try (Stream<Path> files = Files.list(dir)) {
                            for (Path f : files.toList()) {
                                if (!Files.exists(base.resolve(f.getFileName()))) Files.move(f, base.resolve(f.getFileName()));
                            }
                        }
                    }
                    delete(dir);
                }
            }
            for (Path f : xmlFiles(res)) {
                if (!f.getParent().getFileName().toString().startsWith("values")) continue;
                String text = read(f);
                Matcher m = MACRO.matcher(text);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                text = m.replaceAll("")
                        .replaceAll("<id name=(\"[^\"]+\")\\s*/>", "<item type=\"id\" name=$1/>")
                        .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                        .replaceAll("<dimen name=(\"[^\"]+\")>([-\\d.]+%)</dimen>",
                                "<item name=$1 type=\"dimen\" format=\"fraction\">$2</item>")
                        // API 31's android:lStar: an own attr keeps the R field that core reads.
                        .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                Files.writeString(f, text);
            }
        }
        for (Path res : folders) {
            for (Path f : xmlFiles(res)) {
                String text = read(f);
                String out = text;
                while (MACRO_REF.matcher(out).find()) {
                    out = MACRO_REF.matcher(out).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
                }
                if (f.getParent().getFileName().toString().startsWith("layout")) {
                    out = out.replace("=\"@id/", "=\"@+id/");
                }
                if (!out.equals(text)) Files.writeString(f, out);
            }
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
    }

    static String read(Path f) throws IOException {
        return new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
    }

    static void delete(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
