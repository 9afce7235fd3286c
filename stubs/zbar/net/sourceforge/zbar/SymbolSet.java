// Stand-in for ZBar's SymbolSet (net.sourceforge.zbar.SymbolSet): the symbols of the last scan.
package net.sourceforge.zbar;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SymbolSet implements Iterable<Symbol> {

    private final List<Symbol> symbols;

    SymbolSet(List<Symbol> symbols) {
        this.symbols = symbols;
    }

    public int size() {
        return symbols.size();
    }

    @Override
    public Iterator<Symbol> iterator() {
        return Collections.unmodifiableList(symbols).iterator();
    }
}
