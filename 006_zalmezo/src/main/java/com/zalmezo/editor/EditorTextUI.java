package com.zalmezo.editor;

import javax.swing.plaf.basic.BasicTextAreaUI;
import javax.swing.text.Element;
import javax.swing.text.View;

public class EditorTextUI extends javax.swing.plaf.basic.BasicTextAreaUI {
  EditorIndentor itsIndentor;
  EditorTokenizer itsTokenizer;
  EditorView  itsView = null;

  public EditorTextUI() {
    itsIndentor = null;
    itsTokenizer = null;
  }

  /**
   * imports: Element theElement
   * returns: View
   *
   * API: View create(Element theElement)
   *
   * Our main purpose here is to supply our own View object, one that can
   * draw stuff.
   */
  public View create(Element theElement) {
    // Remembers the latest view so a tokenizer set later is passed on to it. A tokenizer set
    // before this call is used when the view is built.
    return itsView = new EditorView(theElement, itsTokenizer);
  }

  public void finalize() {
  }

  public void setIndentor(EditorIndentor theIndentor) {
    itsIndentor = theIndentor;
  }

  public void setTokenizer(EditorTokenizer theTokenizer) {
    itsTokenizer = theTokenizer;
    if (itsView != null) {
      itsView.setTokenizer(itsTokenizer);
    }
  }
}
