/*
 * Value pair of a library name and a version string. A null version fails at construction with a
 * NullPointerException. equals and hashCode call methods on both fields, so libraryName must also
 * be non-null when they are used.
 */
package library.version;

import app.compose.ComposeLogs;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) obj;
            return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
        }
        return false;
    }

    public final int hashCode() {
        // For name hash h1 and version hash h2, the result is ((h1 ^ 1000003) * 1000003) ^ h2. The
        // name's hash is scrambled before the version's hash is mixed in.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        return ComposeLogs.finishToString(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="),
                this.version, "}");
    }
}
