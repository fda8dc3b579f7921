// Stand-in for ARouter (com.alibaba.android.arouter): the route table behind ARouter and Postcard.
// Routes are the app's classes that carry @Route(path = ...). They are found at init by reading the
// .class files in the class-path roots that hold the app's classes (the root of the Application
// class, dir or jar, plus every class-path directory) and loading, without initialising, only the
// files that mention the @Route descriptor.
package com.alibaba.android.arouter.core;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class Routes {
    public static final String TAG = "ARouter";
    private static final String ROUTE_DESC = "L" + Route.class.getName().replace('.', '/') + ";";
    // Names of classes that mention @Route, per scanned root: a root is read once per class loader.
    private static final Map<File, List<String>> SCANNED = new HashMap<>();

    private static Application app;
    private static Map<String, Class<?>> table = Collections.emptyMap();
    private static final Map<Class<?>, Object> providers = new HashMap<>();

    private Routes() {
    }

    public static synchronized void init(Application application) {
        long start = System.nanoTime();
        ClassLoader loader = application.getClass().getClassLoader();
        Map<String, Class<?>> found = new HashMap<>();
        for (File root : roots(application.getClass(), loader)) {
            for (String name : routeCandidates(root)) {
                Class<?> c;
                try {
                    c = Class.forName(name, false, loader);
                } catch (ClassNotFoundException | LinkageError e) {
                    continue; // a class of another class path, or one that can't link here
                }
                Route route = c.getAnnotation(Route.class);
                if (route == null) continue;
                Class<?> old = found.put(route.path(), c);
                if (old != null && old != c) {
                    Log.w(TAG, "path " + route.path() + " on both " + old.getName() + " and " + c.getName() + "; using the latter");
                }
            }
        }
        app = application;
        table = found;
        providers.clear();
        Log.i(TAG, "init: " + found.size() + " routes in " + (System.nanoTime() - start) / 1000000 + " ms");
    }

    public static synchronized Application app() {
        return app;
    }

    /** The class routed at this path, or null. */
    public static synchronized Class<?> find(String path) {
        return table.get(path);
    }

    /** One instance per routed class that implements the service (init called once), or null. */
    public static synchronized Object provider(Class<?> service) {
        for (Class<?> c : table.values()) {
            if (!service.isAssignableFrom(c)) continue;
            Object p = providers.get(c);
            if (p == null) {
                try {
                    p = c.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "can't create " + c.getName(), e);
                    return null;
                }
                if (p instanceof IProvider) ((IProvider) p).init(app);
                providers.put(c, p);
            }
            return p;
        }
        Log.w(TAG, "no routed class implements " + service.getName());
        return null;
    }

    private static Set<File> roots(Class<?> appClass, ClassLoader loader) {
        Set<File> roots = new LinkedHashSet<>();
        // A framework Application (android.app.Application itself) says nothing about where the app is.
        String res = appClass.getName().startsWith("android.") ? null : appClass.getName().replace('.', '/') + ".class";
        try {
            URL url = res == null ? null : loader.getResource(res);
            if (url != null && "file".equals(url.getProtocol())) {
                String p = new File(url.toURI()).getPath();
                roots.add(new File(p.substring(0, p.length() - res.length())).getAbsoluteFile());
            } else if (url != null && "jar".equals(url.getProtocol())) {
                String p = url.getPath(); // file:/x.jar!/a/B.class
                roots.add(new File(new URI(p.substring(0, p.indexOf("!/")))).getAbsoluteFile());
            }
            CodeSource cs = appClass.getProtectionDomain().getCodeSource();
            if (res != null && cs != null && cs.getLocation() != null && "file".equals(cs.getLocation().getProtocol())) {
                roots.add(new File(cs.getLocation().toURI()).getAbsoluteFile());
            }
            Enumeration<URL> dirs = loader.getResources("");
            while (dirs.hasMoreElements()) {
                URL u = dirs.nextElement();
                if ("file".equals(u.getProtocol())) roots.add(new File(u.toURI()).getAbsoluteFile());
            }
        } catch (Exception e) {
            Log.w(TAG, "class-path roots", e);
        }
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            File f = new File(entry);
            if (!entry.isEmpty() && f.isDirectory()) roots.add(f.getAbsoluteFile());
        }
        return roots;
    }

    private static List<String> routeCandidates(File root) {
        synchronized (SCANNED) {
            List<String> names = SCANNED.get(root);
            if (names != null) return names;
            names = new ArrayList<>();
            try {
                if (root.isDirectory()) {
                    Path base = root.toPath();
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path f : (Iterable<Path>) files::iterator) {
                            String rel = base.relativize(f).toString();
                            if (rel.endsWith(".class") && mentionsRoute(Files.readAllBytes(f))) {
                                names.add(className(rel.replace(File.separatorChar, '/')));
                            }
                        }
                    }
                } else if (root.isFile()) {
                    try (JarFile jar = new JarFile(root)) {
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry e = entries.nextElement();
                            if (!e.getName().endsWith(".class")) continue;
                            try (InputStream in = jar.getInputStream(e)) {
                                if (mentionsRoute(in.readAllBytes())) names.add(className(e.getName()));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                Log.w(TAG, "can't read " + root, e);
            }
            SCANNED.put(root, names);
            return names;
        }
    }

    private static boolean mentionsRoute(byte[] classFile) {
        return new String(classFile, StandardCharsets.ISO_8859_1).contains(ROUTE_DESC);
    }

    private static String className(String relPath) {
        return relPath.substring(0, relPath.length() - ".class".length()).replace('/', '.');
    }
}
