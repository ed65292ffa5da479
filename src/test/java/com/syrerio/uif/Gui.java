package com.syrerio.uif;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** Test helpers that find components and press buttons in shown windows. */
public final class Gui
{
    private Gui() { }

    /** Runs the code on the event thread and waits for it. */
    public static void edt(Runnable code) throws Exception
    {
        if (SwingUtilities.isEventDispatchThread()) code.run();
        else SwingUtilities.invokeAndWait(code);
    }

    /** @return the first component below root (root included) of the type that matches. */
    public static <T extends Component> T find(Component root, Class<T> type, Predicate<T> test)
    {
        if (type.isInstance(root) && test.test(type.cast(root)))
            return type.cast(root);
        Component[] children = root instanceof javax.swing.JMenu ? ((javax.swing.JMenu) root).getMenuComponents()
                             : root instanceof Container ? ((Container) root).getComponents() : new Component[0];
        for (Component c : children) {
            T found = find(c, type, test);
            if (found != null) return found;
        }
        return null;
    }

    /** Presses, in a shown window, the button with the text, once one appears (within 10 s). */
    public static Thread pressLater(String text)
    {
        Thread t = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    if (!w.isShowing()) continue;
                    AbstractButton b = find(w, AbstractButton.class, x -> text.equals(x.getText()));
                    if (b != null) {
                        SwingUtilities.invokeLater(b::doClick);
                        return;
                    }
                }
                try { Thread.sleep(50); } catch (InterruptedException e) { return; }
            }
        });
        t.setDaemon(true);
        t.start();
        return t;
    }
}
