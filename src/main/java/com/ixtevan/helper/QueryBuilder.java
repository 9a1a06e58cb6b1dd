/*
 * Builds raw SQLite full-text search statements over the judgement table, repeated once per
 * attached database and joined with UNION ALL. searchQuery turns a map of search fields into MATCH
 * terms, many of them passed through EncryptionHelper.encrypt first, with prefixes such as j5:
 * scoping a term to one column; replaceSep and insertNear reshape those words. getJudgementQuery
 * builds the lookup for one judgement. Both write a %s-style placeholder for the database prefix
 * and fill it with String.format, so literal percent signs in user text are doubled before that
 * call.
 */
package com.ixtevan.helper;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.HashMap;

@SuppressLint("NewApi")
public class QueryBuilder {

	/**
	 * Each param key is optional and adds its own terms when present; isCount swaps the column
	 * list for COUNT(1) and later sums the counts per database, while start and limit only apply
	 * in the non-count form. fileCount is the highest TheLaws index, so fileCount 2 searches
	 * thelaw, TheLaws1 and TheLaws2.
	 */
	public String searchQuery(HashMap param, boolean isCount, int start, int limit, int fileCount)
	{
		boolean isLatest = false;
		EncryptionHelper enc=new EncryptionHelper(); 
		String matchColumn="judgement";
		String from="from %sjudgement WHERE ";

		// snippet marks hits with ' ### ' and ' @@@ ', and score divides the length of the
		// offsets() text by the row length, so more hits in a shorter row give a higher value.
		String query="SELECT j1,j2,j3,j5,j6,j7,j8,j9,j10,j12,j16,j17,j25,j26,j29,j32,j33,j36,j37,j38,j35, snippet(judgement,' ### ',' @@@ ','', -1, 64)  as snippet, length(offsets(judgement)) / length(judgement) AS score ";

		if(isCount)
			query="SELECT COUNT(1) AS count ";

		query+=from;

		//limit
		String queryLimit=" LIMIT "+start+", "+limit+" ";

		String where="";
		String match="";
		//order by sort
		String orderBy ="";
		if(param.get("sort")!=null)
		{
			String sortColumn=param.get("sort").toString();
			String sortType=param.get("sortType")==null ? "" : param.get("sortType").toString().trim();
			// The sort column must be one word and the sort type empty, ASC or DESC; anything else
			// silently drops ORDER BY, since these values go into the SQL unquoted.
			if(sortColumn.matches("\\w+") && (sortType.isEmpty() || sortType.equalsIgnoreCase("ASC") || sortType.equalsIgnoreCase("DESC")))
				orderBy=" ORDER BY "+sortColumn+" "+sortType+" ";
		}

		//date
		if(param.get("decisionFrom")!=null && param.get("decisionTo")!=null)
		{
			// Both bounds go through SQLite date(), so they need a form date() accepts such as
			// yyyy-MM-dd; single quotes in them are doubled first.
			String qp="%1$s BETWEEN date('%2$s') AND date('%3$s')";
			where+=" "+String.format(qp,"j8",quoteLiteral(param.get("decisionFrom").toString()) ,quoteLiteral(param.get("decisionTo").toString()));
		}
		//text
		if(param.get("text")!=null)
		{
			//near
			if(param.get("text").toString().contains("/"))
			{
				// With text murder/5 the split gives murder and 5, and each space in the encrypted
				// left part becomes NEAR/5, so the words must occur within five tokens of each
				// other; anything after a second slash is ignored.
				String [] str=param.get("text").toString().split("/");
				// "murder/" has no distance after the slash and searches the words alone
				String re=replaceSep(enc.encrypt(str[0]), str.length>1 ? " NEAR/"+str[1]+" " : " ");
				match+=re;	
			}else
			{
				// OR and NOT are swapped for ### and --- before encrypt and turned back
				// afterwards, so they reach MATCH as operator words.
				String text=param.get("text").toString().replaceAll("OR", "###").replaceAll("NOT", "---");
				String en = enc.encrypt(text).replaceAll("###", "OR").replaceAll("---", "NOT");
				match+=replaceSep(en," ");
			}
		}

		//free text
		if(param.get("otherText")!=null)
		{
			String a= replaceSep(enc.encrypt(param.get("otherText").toString()), " ");

			// The cast unboxes the map value, so isWord, and isHeadnote below, must hold a Boolean
			// whenever otherText is set, or a NullPointerException follows. When isWord is false
			// the whole text is wrapped in quotes and matched as one phrase.
			boolean isWord=(boolean) param.get("isWord");
			if(!isWord)
				a=  "\""+a+"\"";

			match+=a+" ";

			// j12 only takes effect when no date range is set, because the final MATCH step
			// ignores matchColumn otherwise.
			boolean isHeadNote=(boolean) param.get("isHeadnote");
			if(isHeadNote)
				matchColumn="j12";
			}

		//courts
		if(param.get("courtIds")!=null)
		{
			// courtIds must be a String[]; {"3","7"} gives j1:3 OR j1:7.
			String[] courtIds=(String[])param.get("courtIds");
			String qp="", pr="";
			for(String court:courtIds)
			{
				qp+=pr+"j1"+":"+court;
				pr=" OR ";
			}

			// Terms from separate fields are joined by a space, which full-text MATCH treats as
			// AND.
			if(!match.equalsIgnoreCase(""))
			match+=" "+qp;
			else
				match+=qp;

		}

		//IsOverruled
		if(param.get("isOverruled")!=null)
		{				
			if(!match.equalsIgnoreCase(""))
			match+=" "+"j18"+":"+"Jfac ";
			else
				match+="j18:Jfac ";	
		}

		//nominal
		if(param.get("nominal")!=null)
		{
			String en=enc.encrypt(param.get("nominal").toString().trim());
			// Brackets, dots, commas, underscores and hyphens become spaces and runs of spaces
			// collapse, so each remaining word becomes its own term.
			en=en.replaceAll("\\(|\\)|\\.|\\,|\\_|\\-|\\[|\\]", " ");
			en=en.replaceAll(" +", " ");
			String[] str=en.split(" ");

			String qr="";
			for(int j=0;j<str.length;j++)
			{
				// Each word may match in either column: words x y give j5:x OR j6:x j5:y OR j6:y,
				// meaning x in either column and y in either column.
				qr+="j5"+":"+str[j]+" OR j6"+":"+str[j]+" ";
			}

			if(!match.equalsIgnoreCase(""))
			match+=" "+qr;
			else
				match+=qr;
		}

		//appell
		if(param.get("appell")!=null)
		{
			String en=enc.encrypt(param.get("appell").toString());
			en= en.replaceAll("\\(|\\)|\\.|\\,|\\_|\\-|\\[|\\]", " ");
			en=en.replaceAll(" +", " ");

			// replaceSep puts the column prefix before every word outside quotes, so a b becomes
			// j5:a j5:b and every word is required in j5.
			if(!match.equalsIgnoreCase(""))
			match+=" "+"j5"+":"+replaceSep(en, " j5:").trim()+" ";
			else
				match+="j5"+":"+replaceSep(en, " j5:").trim()+" ";
		}

		//respondent
		if(param.get("respondent")!=null)
		{				
			String en=enc.encrypt(param.get("respondent").toString());
			en= en.replaceAll("\\(|\\)|\\.|\\,|\\_|\\-|\\[|\\]", " ");
			en=en.replaceAll(" +", " ");

			if(!match.equalsIgnoreCase(""))
			match+=" "+"j6"+":"+replaceSep(en, " j6:").trim()+" ";
			else
				match+="j6"+":"+replaceSep(en, " j6:").trim()+" ";
		}

		//judge
		if(param.get("judge")!=null)
		{				
			// Judge and advocate below use the same per-word prefixing, on columns j4 and j14.
			String en=enc.encrypt(param.get("judge").toString());
			en=	en.replaceAll("\\(|\\)|\\.|\\,|\\_|\\-|\\[|\\]", " ");
			en=en.replaceAll(" +", " ");

			if(!match.equalsIgnoreCase(""))
			match+=" "+"j4"+":"+replaceSep(en, " j4:").trim()+" ";
			else
				match+="j4"+":"+replaceSep(en, " j4:").trim()+" ";
		}

		//advocate
		if(param.get("advocate")!=null)
		{				
			String en=enc.encrypt(param.get("advocate").toString());
			en=en.replaceAll("\\(|\\)|\\.|\\,|\\_|\\-|\\[|\\]", " ");				
			en=en.replaceAll(" +", " ");


			if(!match.equalsIgnoreCase(""))
			match+=" "+"j14"+":"+replaceSep(en, " j14:").trim()+" ";
			else
				match+="j14"+":"+replaceSep(en, " j14:").trim()+" ";
		}

		//Acts
		if(param.get("acts")!=null)
		{			
			String[] acts=(String[])param.get("acts");
			String qp="", pr="";
			for(String act:acts)
			{
				// insertNear ties the words of one act together with NEAR/0 so they must sit next
				// to each other; separate acts are joined by a space, so all of them are required.
				qp+=pr+insertNear(enc.encrypt(act), "NEAR/0", false);
				pr=" ";
			}

			if(!match.equalsIgnoreCase(""))
			match+=" "+qp;
			else
				match+=qp;

		}

		//pcsNumber
		if(param.get("pcsnumber") !=null)
		{
			String pcsnumber = param.get("pcsnumber").toString();
			// pcsnumber and the two FileId values go in without encrypt, unlike the titles around
			// them.
			if(!match.equalsIgnoreCase(""))
			match+=" "+"j37"+":"+pcsnumber.trim()+" ";
			else
				match+="j37"+":"+pcsnumber.trim()+" ";
		}


		//actTitle
		if(param.get("actTitle") !=null)
		{
			String actTitle=enc.encrypt(param.get("actTitle").toString()); 
			if(!match.equalsIgnoreCase(""))
			match+=" "+"j29"+":"+actTitle.trim();
			else
				match+="j29"+":"+actTitle.trim();
		}

		//ruleTitle
		if(param.get("ruleTitle") !=null)
		{
			String ruleTitle=enc.encrypt(param.get("ruleTitle").toString());
			if(!match.equalsIgnoreCase(""))
			match+=" "+"j33"+":"+ruleTitle.trim();
			else
				match+="j33"+":"+ruleTitle.trim();
		}


		//ruleTitle FileId
		if(param.get("ruleTitleFileId") !=null)
		{
			String ruleTitleFileId=param.get("ruleTitleFileId").toString();
			if(!match.equalsIgnoreCase(""))
			match+=" "+"j34"+":"+ruleTitleFileId.trim();
			else
				match+="j34"+":"+ruleTitleFileId.trim();
		}


		//sectionTitle 
		if(param.get("sectionTitle") !=null)
		{
			String sectionTitle=enc.encrypt(param.get("sectionTitle").toString());
			if(!match.equalsIgnoreCase(""))
			match+=" "+"j38"+":"+sectionTitle.trim();
			else
				match+="j38"+":"+sectionTitle.trim(); 
		}


		//sectionTitle FileId
		if(param.get("sectionTitleFileId") !=null)
		{
			String sectionTitleFileId=param.get("sectionTitleFileId").toString();
			if(!match.equalsIgnoreCase(""))
			match+=" "+"j34"+":"+sectionTitleFileId.trim();
			else
				match+="j34"+":"+sectionTitleFileId.trim();
		}


		//citation
		if(param.get("citation")!=null)
		{
			String citation=param.get("citation").toString();
			// The citation is added as a quoted phrase, and j19 replaces any headnote column
			// chosen above.
			match+=" \""+citation+"\"";
			matchColumn="j19";
		}


		// With a date range, MATCH targets the table name judgement and matchColumn is ignored;
		// without one it targets matchColumn, for example j12 or j19, which limits the search to
		// that column.
		if (!match.trim().isEmpty()) {
			// escape single quotes so the MATCH literal cannot be broken out of
			String safeMatch = match.replace("'", "''");
			if (!where.isEmpty())
				where += " AND judgement MATCH '" + safeMatch + "'";
			else
				where += matchColumn+" MATCH '" + safeMatch + "'";
		}		


		// where holds user text; %% keeps a percent sign in it from being read as a format below
		query+=where.replace("%", "%%");		
		String queryFinal="";
		String suf=" UNION ALL ";
		// The loop runs fileCount + 1 times; index 0 uses prefix thelaw. and later ones TheLawsN.,
		// and suf is cleared on the last pass so no UNION ALL is left trailing.
		for(int i=0;i<=fileCount;i++)
		{
			if(i==fileCount)
				suf="";

			if(isLatest)
			{
				queryFinal += String.format(query, "TheLaws"+i+".");
				break;
			}
			else
			{
				if(i==0)
					queryFinal+=String.format(query, "thelaw.")+suf;
				else
					queryFinal+=String.format(query, "TheLaws"+i+".")+suf;
			}
		}

		Log.d(queryFinal, "==queryFinal==");		
		String qry="";
		// Count mode sums the per-database counts into one row; otherwise ORDER BY and LIMIT
		// follow the whole UNION ALL, so sorting and paging cover all databases together.
		if(isCount)
		{
			qry="SELECT SUM(count) AS count FROM ("+queryFinal+")";

		}
		else
		{
			Log.v("==qry==",queryFinal+orderBy+queryLimit);
			qry=queryFinal+orderBy+queryLimit;
		}

		return qry;
	}

	//doubles single quotes for use inside an SQL string literal
	private String quoteLiteral(String value)
	{
		// Used for values placed inside '...' literals; it's becomes it''s.
		return value.replace("'", "''");
	}

	//insert near in string
	public  String insertNear(String str,String replacer,boolean isLike)
	{
		// Spaces, quotes and the listed punctuation and wildcard characters all separate words,
		// and empty pieces from leading or doubled separators are skipped, so pre only appears
		// between real words. With replacer NEAR/0, "a, b" gives a NEAR/0 b; with isLike true each
		// word also gets a trailing * for prefix matching.
		String regx="[ \"_.,;()*?%^]+";
		String [] temp=str.split(regx);	
		String pre="";
		StringBuilder builder=new StringBuilder();
		for(String s:temp)
		{
			if(!s.isEmpty())
			{
				if(isLike)
					builder.append(pre).append(s+"*");
				else
					builder.append(pre).append(s);
				pre=" "+replacer+" ";
			}
		}
		return builder.toString();
	}

	//collapses extra spacing and replaces spaces outside double quotes with the separator
	public String replaceSep(String text,String sep)
	{
		String s=text.trim().replaceAll(" +", " ");
		boolean flag=false;
		String out="";
		for( char c:s.toCharArray())
		{
			// flag is true between an opening and a closing double quote, and the quote itself is
			// still copied. With sep " j5:", a "b c" d becomes a j5:"b c" j5:d.
			if(c=='"')
			{
				if(flag)
					flag=false;
				else	
					flag=true;
			}	
			if(!flag && c==' ')
			{
				out+=sep;
			}
			else
			{
				out+=c;
			}
		}	
		return out;
	}

	//get judgement query 
	public String getJudgementQuery(String judgementid,boolean isJudgementAll,int startLen,int toLen, int fileCount,String actId,String rrosid,String parentId,String childId,Boolean isActSearch,Boolean istLongUrl)
	{
		String strFiled="j1,j2,j3,j4,j5,j6,j7,j8,j9,j10,j12,j13,j14,j15,j17,j19,j20,j21,j22,j23,j24,j29,j37,j38,j31,j36,j33,j11";
		String qry;
		if(isJudgementAll)
		{
			// Act search combines whichever of actId, rrosid, parentId and childId are non-null,
			// each scoped to its own column with underscores in the encrypted value turned into
			// NEAR/0; absent ones leave only extra spaces in the match text.
			if(isActSearch || istLongUrl)
			{
				EncryptionHelper enc=new EncryptionHelper();
				String actString="";
				String actISString="";
				String parentIdString="";
				String childIdString="";
				if(actId!=null)
				{
					 actString="j26:"+enc.encrypt(actId).replaceAll("_", " NEAR/0 ");
				}
				if(parentId!=null)
				{
					 parentIdString="j35:"+enc.encrypt(parentId).replaceAll("_", " NEAR/0 ");
				}
				if(childId!=null)
				{
					childIdString="j36:"+enc.encrypt(childId).replaceAll("_", " NEAR/0 ");
				}
				if(rrosid!=null)
				{
					actISString="j32:"+enc.encrypt(rrosid).replaceAll("_", " NEAR/0 ");
				}
		
				String match=actString+" "+actISString +" "+parentIdString+" "+childIdString;
				// Quotes are doubled for the SQL literal and percent signs doubled for the later
				// String.format.
				qry="SELECT "+strFiled+" FROM %1$sjudgement WHERE judgement MATCH '"+quoteLiteral(match).replace("%", "%%")+"'";
				 
			}
			else if(judgementid == null && actId != null)
			{
				EncryptionHelper enc=new EncryptionHelper();
				String match="j26:"+enc.encrypt(actId).replaceAll("_", " NEAR/0 ");
				qry="SELECT "+strFiled+" FROM %1$sjudgement WHERE judgement MATCH '"+quoteLiteral(match).replace("%", "%%")+"'";
			}
			else
			{
				// Falls back to a lookup on j2; a null judgementid becomes the text null through
				// String.valueOf.
				qry="SELECT "+strFiled+" FROM %1$sjudgement WHERE judgement MATCH 'j2:"+quoteLiteral(String.valueOf(judgementid)).replace("%", "%%")+"'";
			}
		}
		else
			qry="SELECT SUBSTR(judgement, %4$s, %5$s) as judgement FROM %3$scases_all WHERE cases_all MATCH 'caseId:%1$s courtId:%2$s'";

		String query="";
		String suf=" UNION ALL ";

		// fileCount 1 yields two selects, on thelaw. and TheLaws1., joined by UNION ALL.
		for(int i=0;i<=fileCount;i++)
		{
			if(i==fileCount)
				suf="";

			query+=String.format(qry, i==0 ? "thelaw." : "TheLaws"+i+".")+suf;
		}
		// fetch only one file detail
		query+=" LIMIT 1";
		return query;
	}

}
