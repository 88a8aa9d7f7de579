import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step, run before aapt: writes a public.xml that gives every resource defined in the res
 * directories the id that the committed R.java files (left in the tree, out of the build) give it.
 * Ids that only come from "@+id/" in a layout are declared too, since aapt1 reads public.xml first.
 * <p>
 * Usage: java PublicXml.java out/values/public.xml javaSrcDir resDir [-S resDir ...] [-A assetsDir]
 */
public class PublicXml {
    private static final Map<String, String> ID_CLASSES =
            Map.of("ViewIds", "id", "ViewId", "id", "id_2", "id", "IdRes2", "id");
    private static final Set<String> FILE_TYPES = Set.of("layout", "drawable", "mipmap", "anim",
            "animator", "xml", "raw", "color", "menu", "font", "interpolator", "transition");

    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[0]);
        Map<String, Map<String, Integer>> pinned = readCommittedR(Paths.get(args[1]));
        Map<String, Set<String>> defined = new TreeMap<>();
        Set<String> layoutIds = new TreeSet<>();
        for (int i = 2; i < args.length; i++) {
            if (args[i].equals("-A")) {
                i++; // an assets folder holds no resources
            } else if (!args[i].equals("-S")) {
                readRes(Paths.get(args[i]), defined, layoutIds);
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int count = 0;
        for (Map.Entry<String, Set<String>> type : defined.entrySet()) {
            Map<String, Integer> ids = pinned.getOrDefault(type.getKey(), Map.of());
            for (String name : type.getValue()) {
                Integer id = ids.get(name.replace('.', '_'));
                if (id == null) {
                    continue;
                }
                if (type.getKey().equals("id") && layoutIds.contains(name)) {
                    xml.append("    <item type=\"id\" name=\"").append(name).append("\"/>\n");
                }
                xml.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n",
                        type.getKey(), name, id));
                count++;
            }
        }
        xml.append("</resources>\n");
        Files.createDirectories(out.getParent());
        Files.writeString(out, xml, StandardCharsets.UTF_8);
        System.out.println("public.xml: " + count + " resources keep their committed ids");
    }

    /** type -> (field name -> value) from every R.java under the source root. */
    private static Map<String, Map<String, Integer>> readCommittedR(Path src) throws IOException {
        Map<String, Map<String, Integer>> values = new TreeMap<>();
        Pattern cls = Pattern.compile("class (\\w+) \\{");
        Pattern field = Pattern.compile("int (\\w+) = (-?\\d+|0x[0-9a-fA-F]+);");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(src)) {
            files = walk.filter(p -> p.getFileName().toString().equals("R.java")).toList();
        }
        for (Path file : files) {
            String type = null;
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                Matcher c = cls.matcher(line);
                if (c.find() && !c.group(1).equals("R")) {
                    type = ID_CLASSES.getOrDefault(c.group(1), c.group(1));
                    continue;
                }
                Matcher f = field.matcher(line);
                // attrs keep aapt's own ids: aapt1 requires attr to be the first type ("First type is not attr!");
                // anims too, as their committed type id (0x01) is the one aapt1 keeps for attr
                if (type != null && !type.equals("styleable") && !type.equals("attr") && !type.equals("anim") && f.find()) {
                    values.computeIfAbsent(type, k -> new TreeMap<>())
                            .put(f.group(1), Integer.decode(f.group(2)));
                }
            }
        }
        return values;
    }

    private static void readRes(Path res, Map<String, Set<String>> defined, Set<String> layoutIds)
            throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        Pattern newId = Pattern.compile("\"@\\+id/(\\w+)\"");
        Pattern value = Pattern.compile(
                "<(string|color|dimen|style|attr|integer|bool|array|string-array|integer-array|plurals|fraction|item|drawable)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
        Pattern itemType = Pattern.compile("\\btype=\"(\\w+)\"");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(res)) {
            files = walk.filter(Files::isRegularFile).toList();
        }
        List<String[]> found = new ArrayList<>();
        for (Path file : files) {
            String dir = file.getParent().getFileName().toString();
            String type = dir.split("-")[0];
            String name = file.getFileName().toString();
            boolean xmlFile = name.endsWith(".xml");
            String text = xmlFile ? Files.readString(file, StandardCharsets.UTF_8) : "";
            if (type.equals("values")) {
                if (name.equals("public.xml")) {
                    continue;
                }
                Matcher m = value.matcher(text.replaceAll("(?s)<!--.*?-->", ""));
                while (m.find()) {
                    String tag = m.group(1);
                    String n = m.group(3);
                    if (n.startsWith("android:")) {
                        continue;
                    }
                    String t = tag;
                    if (tag.equals("item")) {
                        Matcher it = itemType.matcher(m.group(2) + m.group(4));
                        if (!it.find()) {
                            continue; // a style's or array's item
                        }
                        t = it.group(1);
                    } else if (tag.endsWith("-array")) {
                        t = "array";
                    }
                    found.add(new String[] {t, n});
                }
            } else if (FILE_TYPES.contains(type)) {
                found.add(new String[] {type, name.substring(0, name.indexOf('.'))});
            }
            if (xmlFile) {
                Matcher m = newId.matcher(text);
                while (m.find()) {
                    found.add(new String[] {"id", m.group(1)});
                    layoutIds.add(m.group(1));
                }
            }
        }
        for (String[] f : found) {
            defined.computeIfAbsent(f[0], k -> new TreeSet<>()).add(f[1]);
        }
    }
}
