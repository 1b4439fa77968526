package com.zalnonia.optimus.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Finds the files below a folder, at any depth.
 */
public class FileFinder {
    private final String folder;

    private FileFinder(String folder) {
        this.folder = folder;
    }

    public static FileFinder fileFinder(String folder) {
        return new FileFinder(folder);
    }

    /**
     * Files whose names end with the suffix. A missing folder throws.
     */
    public List<File> find(String suffix) throws IOException {
        try (Stream<Path> paths = Files.walk(Paths.get(folder))) {
            return paths.map(Path::toFile)
                    .filter(file -> file.isFile() && file.getName().endsWith(suffix))
                    .collect(Collectors.toList());
        }
    }
}
