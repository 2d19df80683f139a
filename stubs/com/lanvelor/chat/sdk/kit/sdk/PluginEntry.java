/* Stand-in for the plug-in kit's PluginEntry (plug-in side). */
package com.lanvelor.chat.sdk.kit.sdk;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Describes one plug-in: the class whose public methods the host may call, and the single
 * export object those calls go to.
 */
public class PluginEntry {
    private final Class<?> exportClass;
    private Object export;

    public PluginEntry(Class<?> exportClass) {
        if (exportClass == null) {
            throw new IllegalArgumentException("exportClass is null");
        }
        this.exportClass = exportClass;
    }

    public Class<?> getExportClass() {
        return exportClass;
    }

    /** The export object, made on first use with the export class's no-arg constructor. */
    public synchronized Object getExport() {
        if (export == null) {
            try {
                Constructor<?> constructor = exportClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                export = constructor.newInstance();
            } catch (InvocationTargetException e) {
                throw new RuntimeException("cannot create " + exportClass.getName(), e.getCause());
            } catch (Exception e) {
                throw new RuntimeException("cannot create " + exportClass.getName(), e);
            }
        }
        return export;
    }
}
