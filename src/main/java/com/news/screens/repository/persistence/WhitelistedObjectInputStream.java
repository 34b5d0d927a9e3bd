package com.news.screens.repository.persistence;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Set;

/**
 * An ObjectInputStream that only resolves classes whose names start with one of the given
 * prefixes (e.g. "java", "com.news.screens"), so a stored file cannot make it build other classes.
 * Arrays are checked by their element class; primitive types always pass.
 */
public class WhitelistedObjectInputStream extends ObjectInputStream {

    private final Set<String> whitelist;

    public WhitelistedObjectInputStream(InputStream in, Set<String> whitelist) throws IOException {
        super(in);
        this.whitelist = whitelist;
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        // "[Lcom.example.Foo;" names an array of Foo; the element class is what gets checked.
        String elementName = name.replaceFirst("^\\[+L", "").replaceFirst(";$", "");
        boolean primitive = name.startsWith("[") && !name.replaceFirst("^\\[+", "").startsWith("L");
        if (!primitive && !isWhitelisted(elementName)) {
            throw new InvalidClassException(name, "Class is not whitelisted for deserialization");
        }
        return super.resolveClass(desc);
    }

    private boolean isWhitelisted(String className) {
        for (String prefix : whitelist) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
