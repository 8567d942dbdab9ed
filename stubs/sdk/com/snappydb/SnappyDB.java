// Stand-in for SnappyDB 0.5.2, whose native LevelDB library loads on no JVM: the builder that
// opens a store named name in directory (by default the app's files directory).
package com.snappydb;

import android.content.Context;

import java.io.File;

public class SnappyDB {
    private SnappyDB() {
    }

    public static class Builder {
        private final Context context;
        private String directory;
        private String name = "snappydb";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder directory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public DB build() throws SnappydbException {
            File dir = directory != null ? new File(directory) : context.getFilesDir();
            return new DB(new File(dir, name));
        }
    }
}
