package files;

/** Small file-name helpers. */
public final class FileUtils {
    private FileUtils() {
    }

    /** The extension of a path without its dot ("song.mp3" gives "mp3"), or "" when it has none. */
    public static String getExtension(String path) {
        return FileExtensionUtils.getFileExtension(path);
    }

    /**
     * Moves a finished file to its place, replacing what is there; when a rename is not possible
     * (another file system) the file is copied and the source removed. False when it fails.
     */
    public static boolean transferFile(java.io.File source, java.io.File target) {
        java.io.File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        if (target.exists() && !target.delete()) return false;
        if (source.renameTo(target)) return true;
        try (java.io.InputStream in = new java.io.FileInputStream(source);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return false;
        }
        return source.delete();
    }

    /** Moves every file under a finished folder to the same place under target. */
    public static boolean transferDirectory(java.io.File source, java.io.File target) {
        java.io.File[] children = source.listFiles();
        if (children == null) return false;
        target.mkdirs();
        boolean ok = true;
        for (java.io.File child : children) {
            java.io.File to = new java.io.File(target, child.getName());
            ok &= child.isDirectory() ? transferDirectory(child, to) : transferFile(child, to);
        }
        return ok && source.delete();
    }
}
