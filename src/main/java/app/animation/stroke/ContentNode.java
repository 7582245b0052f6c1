/*
 * Gives a content node a name and the contents placed before and after it.
 */
package app.animation.stroke;

import java.util.List;

public interface ContentNode {
   String getName();

   void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter);
}
