// Stand-in for log4j's Level as the project's obfuscated build names it (only the constant Level.g is used).
package org.apache.log4j;

public class Level {

    public static final Level g = new Level("g");

    private final String name;

    private Level(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
