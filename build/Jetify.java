// Build step: what Gradle's Jetifier does for an AAR built against the old support library, for the
// names the served AARs use (jiaozivideoplayer 6.2.12 reaches AppCompatActivity, ActionBar and
// ContextThemeWrapper of android.support.v7): the class files' names are rewritten to androidx.
// Usage: java build/Jetify.java File.class...
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class Jetify {
    public static void main(String[] args) throws IOException {
        for (String file : args) {
            Path path = Path.of(file);
            DataInputStream in = new DataInputStream(Files.newInputStream(path));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(in.readInt()); // magic
            out.writeInt(in.readInt()); // version
            int count = in.readUnsignedShort();
            out.writeShort(count);
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                out.writeByte(tag);
                switch (tag) {
                    case 1 -> out.writeUTF(in.readUTF().replace("android/support/v7/app/", "androidx/appcompat/app/")
                            .replace("android/support/v7/view/", "androidx/appcompat/view/"));
                    case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                    case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                    case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                    case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                    default -> throw new IOException(file + ": constant tag " + tag);
                }
            }
            in.transferTo(out); // the rest of the class refers to the pool by index only
            in.close();
            out.flush();
            Files.write(path, bytes.toByteArray());
        }
    }
}
