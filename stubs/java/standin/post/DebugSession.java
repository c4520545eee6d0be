// Stand-in for the debug mode of the host post-processor executable (not in the repo, not rebuilt):
// the mailbox protocol of the G-Post debugger (gpostdebugger.CDebuggerFrame). In the source directory
// the debugger writes DBG_MBX.g01 (command) and g03 (new-command flag), g04 to end; this side answers
// in g02 and keeps the listing DBG_MBX.G05 and punch DBG_MBX.G06 up to date. Not a real debugger back end.
package standin.post;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

class DebugSession
{
  private PostRun itsRun;
  private File itsDir;
  private String itsExe;
  /** Watches: {"KEY", name, sub, type, last value} or {"INT"|"DBL"|"REL", location, last value}. */
  private List<String[]> itsWatches = new ArrayList<>();
  /** Breakpoints: {key, value}, key one of POSCMD FILCMD SEQNBR ISNREC FILREC CLREC. */
  private List<String[]> itsBreaks = new ArrayList<>();

  DebugSession(PostRun theRun, File theDir, String theExe)
  {
    itsRun = theRun;
    itsDir = theDir;
    itsExe = theExe;
  }

  /** Waits for g03, answers the command in g01, then deletes g03; ends on STOP, the end of the source or g04. */
  void run() throws Exception
  {
    File aG03 = new File(itsDir, "DBG_MBX.g03");
    File aG04 = new File(itsDir, "DBG_MBX.g04");
    while (true)
    {
      if (aG03.exists())
      {
        // The debugger takes g02's old time when it writes g03: a reply must come later than that.
        Thread.sleep(300);
        boolean isEnd = answer(Files.readAllLines(new File(itsDir, "DBG_MBX.g01").toPath()));
        aG03.delete();
        if (isEnd)
          return;
      }
      else if (aG04.exists())
        return;
      Thread.sleep(100);
    }
  }

  private static String value(String theLine)
  {
    return theLine.substring(theLine.indexOf('=') + 1).trim();
  }

  private boolean answer(List<String> theCmd) throws IOException
  {
    String aCmd = theCmd.isEmpty() ? "" : value(theCmd.get(0));
    List<String> aBody = new ArrayList<>();
    for (String aLine : theCmd.subList(Math.min(1, theCmd.size()), theCmd.size()))
      if (!aLine.trim().equals("FINI"))
        aBody.add(aLine.trim());
    String aFirst = aBody.isEmpty() ? "" : aBody.get(0);
    List<String> aReply = new ArrayList<>();
    switch (aCmd)
    {
      case "START":
        aReply.add("RET=RET_START");
        aReply.add("PUN=G06");
        return reply(aReply, true);
      case "STEP":
      case "SKIP":
        for (int i = 0; i < PostRun.toInt(value(aFirst)) && !itsRun.isAtEnd(); i++)
        {
          if (aCmd.equals("STEP"))
            itsRun.step();
          else
            itsRun.itsPos++;
        }
        if (itsRun.isAtEnd())
          return fini();
        aReply.add("RET=RET_" + aCmd);
        return reply(aReply, true);
      case "CONT":
        return cont();
      case "SET_WATCH":
        itsWatches.clear();
        for (int i = 0; i < aBody.size(); i++)
        {
          if (aBody.get(i).startsWith("KEY=") && i + 2 < aBody.size())
          {
            itsWatches.add(new String[] { "KEY", value(aBody.get(i)), value(aBody.get(i + 1)), value(aBody.get(i + 2)), "" });
            i += 2;
          }
          else if (aBody.get(i).matches("(INT|DBL|REL)=.*"))
            itsWatches.add(new String[] { aBody.get(i).substring(0, 3), value(aBody.get(i)), "" });
        }
        return false;
      case "SET_BREAK":
        itsBreaks.clear();
        for (String aLine : aBody)
          if (aLine.contains("="))
            itsBreaks.add(new String[] { aLine.substring(0, aLine.indexOf('=')), value(aLine).toUpperCase() });
        return false;
      case "GET_VALUE":
        if (aFirst.startsWith("CLR="))
        {
          aReply.add("RET=RET_CLR");
          aReply.addAll(clRecord(PostRun.toInt(value(aFirst))));
          aReply.add("FINI");
        }
        else if (aFirst.matches("(INT|DBL|REL)=.*"))
        {
          aReply.add("RET=RET_VALUE");
          aReply.add(aFirst);
          aReply.add("VAL=" + itsRun.common(aFirst));
        }
        else
        {
          String aName = aFirst.startsWith("KEY=") ? value(aFirst) : aFirst;
          String aSub = aBody.size() > 1 && aBody.get(1).startsWith("SUB=") ? value(aBody.get(1)) : "0";
          String[] aVar = itsRun.itsVars.get(PostRun.varKey(aName, aSub));
          aReply.add("RET=RET_VALUE");
          aReply.add("KEY=" + aName.toUpperCase());
          aReply.add("SUB=" + aSub);
          aReply.add("TYP=" + (aVar == null ? "TEXT" : aVar[0]));
          aReply.add("VAL=" + (aVar == null ? "*NOT DEFINED" : aVar[1]));
        }
        return reply(aReply, false);
      case "SET_VALUE":
        if (aFirst.startsWith("CLR="))
        {
          setClRecord(PostRun.toInt(value(aFirst)), aBody);
          return false;
        }
        String aVal = "";
        String aType = "";
        for (String aLine : aBody)
        {
          if (aLine.startsWith("VAL="))
            aVal = value(aLine);
          if (aLine.startsWith("TYP="))
            aType = value(aLine);
        }
        aReply.add("RET=RET_SVALUE");
        if (aFirst.matches("(INT|DBL|REL)=.*"))
          itsRun.itsCommons.put(aFirst.replace(" ", ""), aVal);
        else
        {
          String aName = aFirst.startsWith("KEY=") ? value(aFirst) : aFirst;
          String aSub = aBody.size() > 1 && aBody.get(1).startsWith("SUB=") ? value(aBody.get(1)) : "0";
          String aKey = PostRun.varKey(aName, aSub);
          if (itsRun.itsVars.containsKey(aKey))
            itsRun.itsVars.put(aKey, new String[] { aType, aVal });
          else
            aVal = "*NO SUCH VARIABLE " + aName.toUpperCase();
        }
        aReply.add("VAL=" + aVal);
        return reply(aReply, false);
      case "SHOW":
        aReply.add("RET=RET_SHOW");
        PostRun.Stmt aStmt = itsRun.current();
        if (aStmt != null)
        {
          int aFil = itsRun.filRecord(aStmt);
          aReply.add("CL record " + (itsRun.itsStmts.indexOf(aStmt) + 1) + ", ISN " + aStmt.itsIsn + ": " + PostRun.text(aStmt));
          if (aFil > 0)
            aReply.add("FIL record " + aFil + ": " + itsRun.itsFil.get(aFil - 1).trim());
        }
        aReply.add("Source " + itsRun.itsSource.getName() + ", post " + itsRun.itsPost);
        aReply.add("FINI");
        return reply(aReply, false);
      case "STOP":
        return true;
      default:
        return false;
    }
  }

  /** CONT: runs until a breakpoint, a watched value that changes, or the end of the source. */
  private boolean cont() throws IOException
  {
    for (String[] aWatch : itsWatches)
      aWatch[aWatch.length - 1] = watchValue(aWatch);
    while (!itsRun.isAtEnd())
    {
      itsRun.step();
      for (String[] aWatch : itsWatches)
      {
        String aNow = watchValue(aWatch);
        if (!aNow.equals(aWatch[aWatch.length - 1]))
        {
          aWatch[aWatch.length - 1] = aNow;
          List<String> aReply = new ArrayList<>();
          aReply.add("RET=RET_WATCH");
          if (aWatch[0].equals("KEY"))
          {
            aReply.add("KEY=" + aWatch[1]);
            aReply.add("SUB=" + aWatch[2]);
            aReply.add("TYP=" + aWatch[3]);
          }
          else
            aReply.add(aWatch[0] + "=" + aWatch[1]);
          aReply.add("VAL=" + aNow);
          return reply(aReply, true);
        }
      }
      if (itsRun.isAtEnd())
        break;
      String[] aBreak = hitBreak();
      if (aBreak != null)
      {
        List<String> aReply = new ArrayList<>();
        aReply.add("RET=RET_BREAK");
        aReply.add(aBreak[0] + "=" + aBreak[1]);
        return reply(aReply, true);
      }
    }
    return fini();
  }

  private String watchValue(String[] theWatch)
  {
    if (!theWatch[0].equals("KEY"))
      return itsRun.common(theWatch[0] + "=" + theWatch[1]);
    String[] aVar = itsRun.itsVars.get(PostRun.varKey(theWatch[1], theWatch[2]));
    return aVar == null ? "*NOT DEFINED" : aVar[1];
  }

  /** The breakpoint that the block just punched or the next statement meets, or null. */
  private String[] hitBreak()
  {
    PostRun.Stmt aNext = itsRun.current();
    int aFil = itsRun.filRecord(aNext);
    String aFirst = aNext.itsWords.get(0)[0];
    String aMajor = aFirst.equals("MAJOR") ? aNext.itsWords.get(0)[1] : aFirst;
    for (String[] aBreak : itsBreaks)
    {
      String aVal = aBreak[1];
      boolean isHit = false;
      switch (aBreak[0])
      {
        case "POSCMD":
          isHit = aMajor.equals(aVal);
          break;
        case "FILCMD":
          isHit = aFil > 0 && (" " + itsRun.itsFil.get(aFil - 1).toUpperCase().replaceAll("\\W+", " ") + " ").contains(" " + aVal + " ");
          break;
        case "SEQNBR":
          isHit = itsRun.itsLastSeq >= 0 && PostRun.toInt(aVal.replaceFirst("^N", "")) == itsRun.itsLastSeq;
          break;
        case "ISNREC":
          isHit = PostRun.toInt(aVal) == aNext.itsIsn;
          break;
        case "FILREC":
          isHit = aFil > 0 && PostRun.toInt(aVal) == aFil;
          break;
        case "CLREC":
          isHit = PostRun.toInt(aVal) == itsRun.itsPos + 1;
          break;
      }
      if (isHit)
        return aBreak;
    }
    return null;
  }

  private boolean fini() throws IOException
  {
    List<String> aReply = new ArrayList<>();
    aReply.add("RET=RET_FINI");
    reply(aReply, true);
    return true;
  }

  /**
   * GET_VALUE CLR=n: MXCL and one WORD(i)=ICL, CL line per word, as the debugger's CL record card shows
   * them: a number is ICL 0 with its value, a word is the word (here its name) with CL 0. PPRINT-like
   * records add their text.
   */
  private List<String> clRecord(int theRec)
  {
    List<String> aLines = new ArrayList<>();
    if (theRec < 1 || theRec > itsRun.itsStmts.size())
    {
      aLines.add("MXCL=0");
      return aLines;
    }
    PostRun.Stmt aStmt = itsRun.itsStmts.get(theRec - 1);
    String[] aFirst = aStmt.itsWords.get(0);
    if (aFirst[0].equals("ASSIGN") || aFirst[0].equals("MAJOR"))
    {
      aLines.add("MXCL=" + aStmt.itsWords.size());
      for (int i = 0; i < aStmt.itsWords.size(); i++)
      {
        String[] aWord = aStmt.itsWords.get(i);
        aLines.add("WORD(" + (i + 1) + ")=" + (aWord[0].equals("REAL") ? "0, " + aWord[1] : aWord[1] + ", 0"));
      }
    }
    else
    {
      aLines.add("MXCL=3");
      aLines.add("WORD(1)=" + aFirst[0] + ", 0");
      aLines.add("WORD(2)=0, " + aStmt.itsIsn);
      aLines.add("WORD(3)=0, " + aFirst[1].length());
      aLines.add(aFirst[0] + "=" + aFirst[1]);
    }
    return aLines;
  }

  /** SET_VALUE CLR=n: the record's words become the WORD lines sent (or the text of a PPRINT-like record). */
  private void setClRecord(int theRec, List<String> theBody)
  {
    if (theRec < 1 || theRec > itsRun.itsStmts.size())
      return;
    PostRun.Stmt aStmt = itsRun.itsStmts.get(theRec - 1);
    String[] aFirst = aStmt.itsWords.get(0);
    boolean isSpecial = !aFirst[0].equals("ASSIGN") && !aFirst[0].equals("MAJOR");
    List<String[]> aWords = new ArrayList<>();
    for (String aLine : theBody)
    {
      if (isSpecial && !aLine.matches("(WORD|MXCL|CLR).*") && aLine.contains("="))
        aFirst[1] = value(aLine);
      else if (!isSpecial && aLine.startsWith("WORD"))
      {
        String aVal = value(aLine);
        int aComma = aVal.indexOf(',');
        String aIcl = (aComma < 0 ? aVal : aVal.substring(0, aComma)).trim();
        String aCl = aComma < 0 ? "" : aVal.substring(aComma + 1).trim();
        int aAt = aWords.size();
        String aType = aAt < aStmt.itsWords.size() && !aStmt.itsWords.get(aAt)[0].equals("REAL")
            ? aStmt.itsWords.get(aAt)[0] : aAt == 0 ? "MAJOR" : "MINOR";
        if (aIcl.length() == 0 || aIcl.equals("0"))
        {
          if (aCl.length() > 0)
            aWords.add(new String[] { "REAL", aCl });
        }
        else
          aWords.add(new String[] { aType, aType.equals("TEXT") ? aIcl : aIcl.toUpperCase() });
      }
    }
    if (!aWords.isEmpty())
      aStmt.itsWords = aWords;
  }

  /** Updates G05 and G06, then writes g02; withRecords adds the ISN, FIL and CL record lines. */
  private boolean reply(List<String> theReply, boolean withRecords) throws IOException
  {
    if (withRecords)
    {
      PostRun.Stmt aStmt = itsRun.current();
      theReply.add("ISNREC=" + (aStmt == null ? 0 : aStmt.itsIsn));
      theReply.add("FILREC=" + itsRun.filRecord(aStmt));
      theReply.add("CLREC=" + (aStmt == null ? 0 : itsRun.itsStmts.indexOf(aStmt) + 1));
    }
    PostProcessor.write(new File(itsDir, "DBG_MBX.G05"), itsRun.listing(itsExe));
    PostProcessor.write(new File(itsDir, "DBG_MBX.G06"), itsRun.itsPunch);
    PostProcessor.write(new File(itsDir, "DBG_MBX.g02"), theReply);
    return false;
  }
}
