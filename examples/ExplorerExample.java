import java.util.Arrays;
import java.util.Vector;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.controls.explorer.ExplorerGUI;
import com.syrerio.uif.controls.explorer.ExplorerGUIEvent;

/**
 * The library's example: an explorer of a few folders and files in a frame. Each
 * ExplorerGUIEvent is printed. Run after `mvn -B -q compile` with
 * java -cp target/classes examples/ExplorerExample.java
 */
public class ExplorerExample
{
    public static void main(String[] args)
    {
        ExplorerGUI explorer = new ExplorerGUI();
        explorer.addExplorerGUIListener((ExplorerGUIEvent e) ->
            System.out.println(e.getDescription() + ": " + (e.getTopic() instanceof UFViewObject
                ? ((UFViewObject) e.getTopic()).getCaption() : String.valueOf(e.getTopic()))));

        UFViewObject computer = new UFViewObject("Computer", null, true);
        explorer.addObject(computer, null);
        UFViewObject documents = new UFViewObject("Documents", null, true);
        UFViewObject music = new UFViewObject("Music", null, true);
        explorer.addObjects(new Vector<>(Arrays.asList(documents, music,
            new UFViewObject("readme.txt", null, false))), computer);
        explorer.addObject(new UFViewObject("Letters", null, true), documents);
        explorer.addObject(new UFViewObject("report.txt", null, false), documents);
        explorer.addObject(new UFViewObject("song.ogg", null, false), music);

        UFFrame frame = new UFFrame("Explorer example");
        frame.setDefaultCloseOperation(UFFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(explorer.view());
        frame.setSize(520, 320);
        frame.center();
        frame.setVisible(true);
    }
}
