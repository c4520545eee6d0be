// Stand-in for the engine of the host post-processor executable (not in the repo, not rebuilt): one
// source file run through one post. It reads the source statements (each one a CL record), the post's
// option file and INF defaults (the commons) and an optional FIL file, and builds a listing and punch
// blocks from them. It is a plain stand-in that lets cimpro and the debugger run, not a post-processor.
package standin.post;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PostRun
{
  static final String[] SPECIAL = { "PPRINT", "REMARK", "INSERT", "PARTNO" };
  static final Pattern ASSIGN = Pattern.compile("([A-Za-z]\\w*(\\(\\s*\\d+\\s*\\))?)\\s*=(.*)");
  static final Pattern TOKEN = Pattern.compile("[A-Za-z]\\w*(\\(\\d+\\))?|\\d*\\.?\\d+([eE][+-]?\\d+)?|[-+*]");
  static final Pattern COMMON = Pattern.compile("(INT|REL|DBL)COM\\((\\d+)\\)");

  /** One executable statement of the source: a CL record, its ISN and its words {type, value}. */
  static class Stmt
  {
    int itsIsn;
    List<String[]> itsWords = new ArrayList<>();
  }

  File itsSource;
  String itsPost;
  File itsOptFile;
  File itsFilFile;
  String itsTitle = "";
  String itsDesc = "";
  String itsPunchExt;
  List<Stmt> itsStmts = new ArrayList<>();
  List<String> itsFil = new ArrayList<>();
  Map<String, String> itsCommons = new TreeMap<>();
  Map<String, String[]> itsVars = new LinkedHashMap<>();
  List<String> itsListing = new ArrayList<>();
  List<String> itsPunch = new ArrayList<>();
  int itsPos;
  int itsSeq;
  int itsLastSeq = -1;
  boolean isFini;

  /**
   * thePost is the post as the caller formats it without the debug flag, e.g. uncx0105, "uncx01 05",
   * gx0105 or, for SURFCAM, 05; "" for none (APT). Files are looked for in theDir, then theLibDir.
   */
  PostRun(File theSource, String theExe, String thePost, File theDir, String theLibDir) throws IOException
  {
    itsSource = theSource;
    itsPost = thePost.replace(" ", "");
    String aBase = "";
    String aNbr = "";
    if (itsPost.length() > 0)
    {
      if (theExe.toLowerCase().startsWith("spost"))
      {
        aBase = theExe.toLowerCase().startsWith("spostl") ? "uncl01" : "uncx01";
        aNbr = itsPost;
      }
      else if (itsPost.startsWith("gx") || itsPost.startsWith("gl"))
      {
        aBase = itsPost.startsWith("gx") ? "uncx01" : "uncl01";
        aNbr = itsPost.substring(Math.min(4, itsPost.length()));
      }
      else
      {
        aBase = itsPost.substring(0, Math.min(6, itsPost.length()));
        aNbr = itsPost.substring(aBase.length());
      }
      readCommons(find(aBase.startsWith("uncl") ? "uncl01.inf" : "uncx01.inf", theDir, theLibDir), false);
      itsOptFile = find(aBase + ".p" + aNbr, theDir, theLibDir);
      readCommons(itsOptFile, true);
      itsFilFile = find(aBase + ".f" + aNbr, theDir, theLibDir);
      if (itsFilFile != null)
        itsFil = Files.readAllLines(itsFilFile.toPath());
    }
    if (toInt(itsCommons.get("INT=4600")) > 0)
    {
      StringBuilder aExt = new StringBuilder();
      for (int i = 4601; i <= 4606; i++)
      {
        int aCode = toInt(itsCommons.get("INT=" + i));
        if (aCode > 32)
          aExt.append((char) aCode);
      }
      if (aExt.length() > 0)
        itsPunchExt = aExt.toString();
    }
    readSource();
  }

  private static File find(String theName, File theDir, String theLibDir)
  {
    // The host runs on a file system that ignores case: a post named UNCX0105 finds uncx01.p05.
    for (File aDir : new File[] { theDir, theLibDir.length() > 0 ? new File(theLibDir) : null })
    {
      File[] aFiles = aDir == null ? null : aDir.listFiles();
      for (int i = 0; aFiles != null && i < aFiles.length; i++)
        if (aFiles[i].getName().equalsIgnoreCase(theName) && aFiles[i].isFile())
          return aFiles[i];
    }
    return null;
  }

  static int toInt(String theVal)
  {
    try
    {
      return (int) Double.parseDouble(theVal.trim());
    }
    catch (Exception e)
    {
      return 0;
    }
  }

  /** INF and option files: INTCOM / RELCOM / DBLCOM headers, each followed by "location value" lines. */
  private void readCommons(File theFile, boolean isOptFile) throws IOException
  {
    if (theFile == null)
      return;
    List<String> aLines = Files.readAllLines(theFile.toPath());
    String aSection = null;
    for (int i = 0; i < aLines.size(); i++)
    {
      String aLine = aLines.get(i);
      if (isOptFile && i < 2)
      {
        if (i == 0)
          itsTitle = aLine.trim();
        else
          itsDesc = aLine.trim();
        continue;
      }
      String aUpper = aLine.toUpperCase();
      if (aUpper.contains("INTCOM") || aUpper.contains("RELCOM") || aUpper.contains("DBLCOM"))
        aSection = aUpper.contains("INTCOM") ? "INT=" : aUpper.contains("RELCOM") ? "REL=" : "DBL=";
      else if (aSection != null)
      {
        String[] aTokens = aLine.trim().split("\\s+");
        if (aTokens.length >= 2 && toInt(aTokens[0]) > 0)
          itsCommons.put(aSection + toInt(aTokens[0]), aTokens[1]);
      }
    }
  }

  /** Statements are numbered as the debugger's source view numbers them: a line ending in $ goes on. */
  private void readSource() throws IOException
  {
    List<String> aLines = Files.readAllLines(itsSource.toPath());
    int aIsn = 0;
    StringBuilder aText = null;
    for (String aLine : aLines)
    {
      if (aText == null)
      {
        aIsn++;
        aText = new StringBuilder();
      }
      String aTrim = aLine.trim();
      boolean isGoingOn = aTrim.endsWith("$") && !startsSpecial(aTrim) && !aTrim.startsWith("$$");
      aText.append(isGoingOn ? aTrim.substring(0, aTrim.length() - 1) : aTrim);
      if (!isGoingOn)
      {
        Stmt aStmt = parse(aText.toString(), aIsn);
        if (aStmt != null)
          itsStmts.add(aStmt);
        aText = null;
      }
    }
  }

  private static boolean startsSpecial(String theText)
  {
    for (String aWord : SPECIAL)
      if (theText.toUpperCase().startsWith(aWord))
        return true;
    return false;
  }

  /** Returns null for a blank or comment statement, which is no CL record. */
  static Stmt parse(String theText, int theIsn)
  {
    String aText = theText.trim();
    Stmt aStmt = new Stmt();
    aStmt.itsIsn = theIsn;
    for (String aWord : SPECIAL)
    {
      if (aText.toUpperCase().startsWith(aWord))
      {
        String aRest = aText.substring(aWord.length()).trim();
        aStmt.itsWords.add(new String[] { aWord, aRest.startsWith("/") ? aRest.substring(1).trim() : aRest });
        return aStmt;
      }
    }
    int aComment = aText.indexOf("$$");
    if (aComment >= 0)
      aText = aText.substring(0, aComment).trim();
    if (aText.length() == 0)
      return null;
    Matcher aMatch = ASSIGN.matcher(aText);
    if (aMatch.matches())
    {
      aStmt.itsWords.add(new String[] { "ASSIGN", aMatch.group(1).replace(" ", "").toUpperCase() });
      String aRhs = aMatch.group(3).trim();
      if (aRhs.startsWith("'") || aRhs.startsWith("\""))
        aStmt.itsWords.add(new String[] { "TEXT", aRhs.replaceAll("^['\"]|['\"]$", "") });
      else if (aRhs.contains("/"))
        addMajor(aStmt, aRhs);
      else
      {
        Matcher aToken = TOKEN.matcher(aRhs);
        while (aToken.find())
        {
          String aTok = aToken.group();
          String aType = "+-*".contains(aTok) ? "OP" : isNumber(aTok) ? "REAL" : "NAME";
          aStmt.itsWords.add(new String[] { aType, aTok.toUpperCase() });
        }
      }
    }
    else
      addMajor(aStmt, aText);
    return aStmt;
  }

  private static void addMajor(Stmt theStmt, String theText)
  {
    int aSlash = theText.indexOf('/');
    theStmt.itsWords.add(new String[] { "MAJOR", (aSlash < 0 ? theText : theText.substring(0, aSlash)).trim().toUpperCase() });
    if (aSlash >= 0)
      for (String aParam : theText.substring(aSlash + 1).split(","))
        if (aParam.trim().length() > 0)
          theStmt.itsWords.add(isNumber(aParam.trim()) ? new String[] { "REAL", aParam.trim() }
                                                       : new String[] { "MINOR", aParam.trim().toUpperCase() });
  }

  static boolean isNumber(String theText)
  {
    try
    {
      Double.parseDouble(theText);
      return true;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  /** The statement written back from its words, so that a CL record that was set shows as set. */
  static String text(Stmt theStmt)
  {
    String[] aFirst = theStmt.itsWords.get(0);
    if (startsSpecial(aFirst[0]))
      return aFirst[0] + " " + aFirst[1];
    StringBuilder aText = new StringBuilder();
    int aStart = 0;
    if (aFirst[0].equals("ASSIGN"))
    {
      aText.append(aFirst[1]).append(" = ");
      aStart = 1;
    }
    String aSep = "";
    boolean isParams = aStart < theStmt.itsWords.size() && theStmt.itsWords.get(aStart)[0].equals("MAJOR");
    for (int i = aStart; i < theStmt.itsWords.size(); i++)
    {
      String[] aWord = theStmt.itsWords.get(i);
      aText.append(aSep).append(aWord[0].equals("TEXT") ? "'" + aWord[1] + "'" : aWord[1]);
      aSep = !isParams ? " " : i == aStart ? "/" : ",";
    }
    return aText.toString();
  }

  Stmt current()
  {
    return itsStmts.isEmpty() ? null : itsStmts.get(Math.min(itsPos, itsStmts.size() - 1));
  }

  boolean isAtEnd()
  {
    return isFini || itsPos >= itsStmts.size();
  }

  /** The first FIL record (line number) hooked to the statement's major word, 0 for none. */
  int filRecord(Stmt theStmt)
  {
    if (theStmt == null)
      return 0;
    String[] aFirst = theStmt.itsWords.get(0);
    String aMajor = aFirst[0].equals("MAJOR") ? aFirst[1] : startsSpecial(aFirst[0]) ? aFirst[0] : "";
    for (int i = 0; i < itsFil.size(); i++)
    {
      String aLine = itsFil.get(i).trim().toUpperCase();
      if (aMajor.length() > 0 && !aLine.startsWith("$$") && aLine.split("[/\\s,]")[0].equals(aMajor))
        return i + 1;
    }
    return 0;
  }

  /** Runs the next statement: listing line, punch blocks, variables and commons, its FIL record. */
  void step()
  {
    Stmt aStmt = itsStmts.get(itsPos);
    int aFil = filRecord(aStmt);
    String aText = text(aStmt);
    String[] aFirst = aStmt.itsWords.get(0);
    itsLastSeq = -1;
    itsListing.add(String.format("%5d %5d %5d  %s", aStmt.itsIsn, itsPos + 1, aFil, aText));
    if (aFirst[0].equals("INSERT"))
      itsPunch.add(aFirst[1]);
    else if (aFirst[0].equals("PARTNO"))
      itsPunch.add("(" + aFirst[1] + ")");
    else if (aFirst[0].equals("ASSIGN"))
      assign(aStmt);
    else if (aFirst[0].equals("MAJOR") && aFirst[1].equals("FINI"))
      isFini = true;
    else if (aFirst[0].equals("MAJOR"))
    {
      // A minor word that names a variable punches its value, e.g. FEDRAT/FEED, GOTO/P1.
      StringBuilder aBlock = new StringBuilder(aFirst[1]);
      for (int i = 1; i < aStmt.itsWords.size(); i++)
      {
        String[] aWord = aStmt.itsWords.get(i);
        String[] aVar = aWord[0].equals("MINOR") ? itsVars.get(varKey(aWord[1], "0")) : null;
        aBlock.append(i == 1 ? "/" : ",").append(aVar != null && !aVar[0].equals("TEXT") ? aVar[1] : aWord[1]);
      }
      itsSeq += 10;
      itsLastSeq = itsSeq;
      itsPunch.add(String.format("N%04d %s", itsSeq, aBlock));
    }
    if (aFil > 0)
    {
      String aLine = itsFil.get(aFil - 1);
      itsListing.add("                   FIL " + aFil + ": " + aLine.trim());
      Stmt aFilStmt = parse(aLine.substring(aLine.indexOf('/') + 1), 0);
      if (aLine.contains("/") && aFilStmt != null && aFilStmt.itsWords.get(0)[0].equals("ASSIGN"))
        assign(aFilStmt);
    }
    itsPos++;
  }

  void runAll()
  {
    while (!isAtEnd())
      step();
  }

  static String varKey(String theName, String theSub)
  {
    return theName.trim().toUpperCase() + "[" + theSub.trim() + "]";
  }

  private static String varKey(String theTarget)
  {
    int aParen = theTarget.indexOf('(');
    return aParen < 0 ? varKey(theTarget, "0") : varKey(theTarget.substring(0, aParen), theTarget.substring(aParen + 1, theTarget.length() - 1));
  }

  private void assign(Stmt theStmt)
  {
    String aTarget = theStmt.itsWords.get(0)[1];
    List<String[]> aWords = theStmt.itsWords.subList(1, theStmt.itsWords.size());
    String[] aValue;
    if (aWords.isEmpty() || aWords.get(0)[0].equals("TEXT"))
      aValue = new String[] { "TEXT", aWords.isEmpty() ? "" : aWords.get(0)[1] };
    else if (aWords.get(0)[0].equals("MAJOR"))
    {
      StringBuilder aList = new StringBuilder();
      for (String[] aWord : aWords.subList(1, aWords.size()))
        aList.append(aList.length() > 0 ? "," : "").append(aWord[1]);
      String aType = aWords.get(0)[1];
      aValue = aType.matches("POINT|VECTOR|MATRIX") ? new String[] { aType, aList.toString() }
                                                    : new String[] { "TEXT", aType + "/" + aList };
    }
    else
    {
      double aSum = 0;
      String aOp = "+";
      for (String[] aWord : aWords)
      {
        if (aWord[0].equals("OP"))
        {
          aOp = aWord[1];
          continue;
        }
        double aVal = 0;
        try
        {
          aVal = Double.parseDouble(aWord[0].equals("REAL") ? aWord[1] : lookup(aWord[1]));
        }
        catch (Exception e)
        {
        }
        aSum = aOp.equals("+") ? aSum + aVal : aOp.equals("-") ? aSum - aVal : aSum * aVal;
      }
      aValue = new String[] { "SCALAR", BigDecimal.valueOf(aSum).stripTrailingZeros().toPlainString() };
    }
    Matcher aCom = COMMON.matcher(aTarget);
    if (aCom.matches())
      itsCommons.put(aCom.group(1) + "=" + aCom.group(2), aValue[1]);
    else
      itsVars.put(varKey(aTarget), aValue);
  }

  /** A name in an expression: a common (INTCOM(n) ...) or a variable; null when undefined. */
  private String lookup(String theName)
  {
    Matcher aCom = COMMON.matcher(theName);
    if (aCom.matches())
      return common(aCom.group(1) + "=" + aCom.group(2));
    String[] aVar = itsVars.get(varKey(theName));
    return aVar == null ? null : aVar[1];
  }

  /** theKey is "INT=n", "DBL=n" or "REL=n"; a location that no file sets holds 0. */
  String common(String theKey)
  {
    return itsCommons.getOrDefault(theKey.replace(" ", ""), "0");
  }

  /** The listing: header, the FIL source between the markers the debugger reads, the statements run. */
  List<String> listing(String theExe)
  {
    List<String> aLines = new ArrayList<>();
    aLines.add("STAND-IN POST-PROCESSOR " + theExe + " (stand-in for the host program)");
    aLines.add("SOURCE       " + itsSource.getPath());
    aLines.add("POST         " + (itsPost.length() > 0 ? itsPost : "NONE (APT)"));
    aLines.add("OPTION FILE  " + (itsOptFile != null ? itsOptFile.getPath() : "NONE"));
    if (itsOptFile != null)
      aLines.add("             " + itsTitle + " / " + itsDesc);
    aLines.add("PUNCH EXT    " + (itsPunchExt != null ? itsPunchExt : "-"));
    aLines.add("FIL FILE     " + (itsFilFile != null ? itsFilFile.getPath() : "NONE"));
    aLines.add("<FILBGN>");
    for (int i = 0; i < itsFil.size(); i++)
      aLines.add("-" + (i + 1) + "    " + itsFil.get(i));
    aLines.add("<FILEND>");
    aLines.add("  ISN CLREC FILREC STATEMENT");
    aLines.addAll(itsListing);
    return aLines;
  }
}
