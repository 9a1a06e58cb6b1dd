/*
 * Shows an About Us screen and runs a database update chain from its update button. Each step runs
 * in an UpdateData background task chosen by the shared ACTION field. When a step finishes,
 * onPostExecute sets ACTION to the next step and starts a fresh task, so steps never overlap. The
 * update button starts at the FTP download step, which leads to the merge step. The merge folds
 * the downloaded updatedb.db from the external update folder into the app's database, deletes the
 * download and bumps the stored version on success. Other steps authenticate over HTTP, download
 * by URL or unzip archives.
 */
package com.ixtevan.aboutUs;

import android.app.ActionBar;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixtevan.ActivityMain;
import com.ixtevan.R;
import com.ixtevan.globalSearch.ActivityGlobalSearch;
import com.ixtevan.helper.HttpRequestService;
import com.ixtevan.helper.UpdateDAO;
import com.ixtevan.model.UpdateModel;
import com.ixtevan.sharedPreference.PathsSharedPreference;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class ActivityAboutUs extends ActivityMain implements View.OnClickListener {

	private TextView act_aboutUs_containt_tv;
	private WebView act_aboutUs_webView;
	private Button act_aboutUs_update_button, act_aboutUs_exit_button;
	/**
	 * ACTION picks the step the next UpdateData task runs and how its result is handled; it is
	 * written on the UI thread before each execute and read in both task phases. databaseVersion
	 * is read once in onCreate and names the remote file downloadFile fetches.
	 */
	private int ACTION = 0, databaseVersion;
	private static final String encoding = "UTF-8";
	private static final String mimeType = "text/html";
	private static final int IS_USER_AUTHENTICATE = 1,
			IS_AUTH_FOR_UPDATE = 2, DONLOAD_DB = 3, UNZIP_DB = 4,
			UPDATE_DB = 5, TEST = 6;
	/**
	 * folder is the update directory on external storage; every download writes updatedb.db here,
	 * and the merge step reads and then deletes it.
	 */
	File sdCard, folder;
	private List<UpdateModel> listUpdate;
	private PathsSharedPreference pathsSharedPreference;
	private String dbVersionPrefix;
	private UpdateDAO updateDAO;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ActionBar bar = getActionBar();
		bar.hide();
		super.onCreate(savedInstanceState, R.layout.act_about_us);

		pathsSharedPreference = new PathsSharedPreference(this);
		// The stored version must be a decimal integer once trimmed, or parseInt throws and
		// onCreate fails.
		databaseVersion = Integer.parseInt(pathsSharedPreference
				.getDatabaseVersion().trim());
		dbVersionPrefix = pathsSharedPreference.getDatabaseVersionPrefix()
				.trim();
		sdCard = Environment.getExternalStorageDirectory();
		folder = new File(sdCard.getAbsolutePath() + "/update");

		actionBar_textView.setText("About Us");
		buttonContectUs
				.setBackgroundResource(R.drawable.icon_contectup_selected);
		actionBar_back_button.setOnClickListener(this);
		act_aboutUs_containt_tv = (TextView) findViewById(R.id.act_aboutUs_containt_tv);
		act_aboutUs_update_button = (Button) findViewById(R.id.act_aboutUs_update_button);
		act_aboutUs_update_button.setOnClickListener(this);
		act_aboutUs_exit_button = (Button) findViewById(R.id.act_aboutUs_exit_button);
		act_aboutUs_exit_button.setOnClickListener(this);

		String html = getResources().getString(R.string.contectus);
		String linkCss = "<link rel='stylesheet' href='mycss.css' type='text/css'>";
		// The contact text from resources is wrapped in a justified paragraph and converted by
		// Html.fromHtml into styled text for the TextView.
		Spanned sp = Html.fromHtml("<html><head>" + linkCss + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">"
				+ "</head> <body><p align=\"justify\">"+html+"</p></body></html>");
		act_aboutUs_containt_tv.setText(sp);

	}

	@Override
	public void onBackPressed() {
		// Back goes to the global search screen instead of finishing back to the previous
		// activity.
		goActivity(ActivityGlobalSearch.class);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionBar_back_button:
			goActivity(ActivityGlobalSearch.class);
			break;
		case R.id.act_aboutUs_update_button:
			// The chain begins at the FTP download step, and onPostExecute then moves it on to the
			// merge step.
			ACTION = TEST;
			new UpdateData().execute();
			break;
		case R.id.act_aboutUs_exit_button:
			// Launching the home screen in a new task sends the user out of the app, and finish()
			// drops this screen from the stack.
			Intent startMain = new Intent(Intent.ACTION_MAIN);
			startMain.addCategory(Intent.CATEGORY_HOME);
			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(startMain);
			finish();
			break;
		default:
			break;
		}
	}

	/* create folder if not exist */
	private void _dirChecker(String dir, String _location) {
		// dir is appended to _location with no separator, so _location must end with one, as
		// unzip's location does.
		File f = new File(_location + dir);

		if (!f.isDirectory()) {
			f.mkdirs();
		}
	}

	/* resolve a zip entry name inside the given folder */
	private static File entryTarget(String base, String name)
			throws IOException {
		// Both paths are made canonical so that .. segments and links are resolved before they are
		// compared. With base /sdcard/update and name ../x.db, the target becomes /sdcard/x.db,
		// which lacks the /sdcard/update/ prefix, so an IOException is thrown. The separator is
		// added to the prefix so that a sibling such as /sdcard/update2 does not pass a plain
		// startsWith.
		String basePath = new File(base).getCanonicalPath();
		File target = new File(base, name).getCanonicalFile();
		String prefix = basePath.endsWith(File.separator) ? basePath
				: basePath + File.separator;
		if (!target.getPath().equals(basePath)
				&& !target.getPath().startsWith(prefix)) {
			throw new IOException("Zip entry outside target folder: " + name);
		}
		return target;
	}

	/*
	 * //unzip file//
	 */
	public void unzip() {
		// The archive path and the extraction folder are fixed under the external update
		// directory.
		String _zipFile = Environment.getExternalStorageDirectory()
				+ "/update/11.2.352.zip";
		String unzipLocation = Environment.getExternalStorageDirectory()
				+ "/update/";
		Log.v("==zip file==", "" + _zipFile);
		Log.v("==folder file==", "" + unzipLocation);

		try {
			FileInputStream fin = new FileInputStream(_zipFile);
			ZipInputStream zin = new ZipInputStream(fin);
			ZipEntry ze = null;

			while ((ze = zin.getNextEntry()) != null) {
				Log.v("Decompress", "Unzipping " + ze.getName());

				// Each entry is checked before anything is created, so a name that resolves
				// outside the folder throws and ends the loop through the catch below.
				File target = entryTarget(unzipLocation, ze.getName());
				if (ze.isDirectory()) {
					_dirChecker(ze.getName(), unzipLocation);
				} else {
					FileOutputStream fout = new FileOutputStream(target);
					// Bytes are copied one at a time until read returns -1, which marks the end of
					// the current entry rather than of the whole archive.
					for (int c = zin.read(); c != -1; c = zin.read()) {
						fout.write(c);
					}

					zin.closeEntry();
					fout.close();
				}

			}
			zin.close();
		} catch (Exception e) {
			// Any failure is only logged, and entries already written stay on disk.
			Log.e("Decompress", "unzip", e);
		}

	}

	/**
	 * One instance runs one step; a follow-up step always runs in a new instance because an
	 * AsyncTask can execute only once.
	 */
	class UpdateData extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProsessBar();
		}

		@Override
		protected String doInBackground(String... args) {
			// flag stays empty for the download and unzip steps, which report nothing;
			// onPostExecute for those steps checks the folder instead of the result.
			String flag = "";
			HttpRequestService hrs = new HttpRequestService();
			switch (ACTION) {
			case IS_USER_AUTHENTICATE:
				flag = hrs.userAthentication();
				break;
			case IS_AUTH_FOR_UPDATE:
				flag = hrs.isAuthForUpdate();
				break;
			case DONLOAD_DB:
				downloadFile();
				break;
			case UPDATE_DB:
				updateDAO = new UpdateDAO(ActivityAboutUs.this);
				// The merge reads the downloaded file from the update folder and writes into the
				// app's private database file; the string it returns decides whether the version
				// is bumped.
				flag = updateDAO.updateDB(
						"/data/data/com.ixtevan/databases/thelaw.db",
						folder + "/updatedb.db");
				break;
			case TEST:
				downloadAndSaveFile();
				break;
			case UNZIP_DB:
				unzip();
				break;
			}
			return flag;
		}

		@Override
		protected void onPostExecute(String result) {
			pDialog.dismiss();
			switch (ACTION) {
			case IS_USER_AUTHENTICATE:
				Log.v("==IS_USER_AUTHENTICATE==", "" + result);
				// Only a reply of 0, ignoring case and surrounding spaces, continues the chain;
				// any other reply stops it without notice.
				if (result.trim().equalsIgnoreCase("0")) {
					ACTION = IS_AUTH_FOR_UPDATE;
					new UpdateData().execute();
				}
				break;
			case IS_AUTH_FOR_UPDATE:
				Log.v("==IS_AUTH_FOR_UPDATE==", "" + result);
				if (result.trim().equalsIgnoreCase("0")) {
					ACTION = DONLOAD_DB;
					new UpdateData().execute();
				}
				break;
			case TEST:
			case DONLOAD_DB:
				Log.v("==download file==", "====completed=====");
				// Success is judged by the folder having any entry at all, since the download
				// methods delete their output on failure.
				if (folder.exists()) {
					File[] content = folder.listFiles();
					if (content.length != 0) {
						ACTION = UPDATE_DB;
						new UpdateData().execute();
					}else
						Log.v("==file not downloaded==", "====no update db download=====");
				}
				break;
			case UNZIP_DB:
				Log.v("==zip==", "====completed=====");
				break;
			case UPDATE_DB:
				Log.v("==updated internal db==", "====completed=====");
				if (folder.exists()) {
					// The downloaded file is removed whether or not the merge succeeded, so the
					// next run downloads afresh.
					new File(folder, "updatedb.db").delete();
				}
				// The version moves on only when the update was merged.
				if (result.equalsIgnoreCase("true")) {
					// The new version is the value read in onCreate plus one, so 7 becomes 8,
					// which changes the file name downloadFile asks for next time.
					pathsSharedPreference.setDatabaseVersion(""
							+ (databaseVersion + 1));
				}
				break;
			}
		}
	}

	private void downloadFile() {
		try {
			// The remote name is the version prefix, a dot, the version number and .db; with
			// prefix P and version 7 it ends in P.7.db.
			URL url = new URL("https://files.app.example/uploads/AndroidUpdateDB/"
							+ dbVersionPrefix + "." + databaseVersion + ".db");
			URLConnection conection = url.openConnection();
			conection.connect();
			conection.getContentLength();

			// The body is read through url.openStream, buffered at 8192 bytes, and copied to the
			// file in 1024-byte chunks.
			InputStream input = new BufferedInputStream(url.openStream(), 8192);

			if (!folder.exists()) {
				folder.mkdirs();
			}
			OutputStream output = new FileOutputStream(folder+"/updatedb.db");		 

			byte data[] = new byte[1024];

			int count;

			while ((count = input.read(data)) != -1) {
				// writing data to file
				output.write(data, 0, count);
			}

			// flushing output
			output.flush();

			// closing streams
			output.close();
			input.close();

		} catch (Exception e) {
			Log.e("Error: ", "" + e.getMessage());
			// A failed download leaves no partial file for the update step to merge.
			new File(folder + "/updatedb.db").delete();
		}
	}

	/**
	 * Extracts an archive from the update folder; each entry name gets a leading separator, so
	 * entries are written to absolute paths from the filesystem root rather than into folder.
	 */
	private void UnzipFunction() {
		int size;
		Log.d("==url==", "Start");
		if (folder.exists()) {
			Log.d("==url==", folder + "/11.2.352.zip");
			try {
				FileInputStream fin = new FileInputStream(folder + "/TheLawsDB.zip");
				ZipInputStream inputStream = new ZipInputStream(fin);
				ZipEntry entry;
				while ((entry = inputStream.getNextEntry()) != null) {
					String innerFileName = File.separator + entry.getName();
					File innerFile = new File(innerFileName);
					// An existing file at the entry path is deleted first so that the entry
					// replaces it.
					if (innerFile.exists()) {
						innerFile.delete();
					}
					if (!entry.isDirectory()) {
						FileOutputStream outputStream = new FileOutputStream(
								innerFileName);
						BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
								outputStream, 2048);
						byte[] bytes = new byte[2048];
						// Copies the entry in 2048-byte blocks; read returns -1 at the end of the
						// current entry.
						while ((size = inputStream.read(bytes, 0, 2048)) != -1) {
							bufferedOutputStream.write(bytes, 0, size);
						}
						bufferedOutputStream.flush();
						bufferedOutputStream.close();
					} else {
						innerFile.mkdirs();
					}
					inputStream.closeEntry();
				}
				inputStream.close();
				Log.d("==url==", "Unzipping complete");
			} catch (IOException e) {
				Log.d("==url==", "Un" + e);
				e.printStackTrace();
			}
		}

	}

	private void downloadAndSaveFile() {
		String server = "files.app.example";
		int portNumber = 21;
		String user = "YOUR_FTP_USER";
		String password = "YOUR_FTP_PASSWORD";

		String remoteFile = "/11.2.351.db";

		FTPClient ftp = new FTPClient();
		try {
			if (!folder.exists()) {
				folder.mkdirs();
			}
			// The connect timeout is 5000 ms, so an unreachable server fails the step after about
			// five seconds.
			ftp.setConnectTimeout(5000);
			ftp.connect(server, portNumber);

			ftp.login(user, password);
			// Binary mode keeps the database bytes unchanged, and passive mode has the client open
			// the data connection.
			ftp.setFileType(FTP.BINARY_FILE_TYPE);
			ftp.enterLocalPassiveMode();

			OutputStream outputStream = null;
			try {
				outputStream = new BufferedOutputStream(new FileOutputStream(
						folder + "/updatedb.db"));
				// retrieveFile reports failure by returning false, so that is turned into an
				// exception to reach the cleanup in the catch.
				if (!ftp.retrieveFile(remoteFile, outputStream)) {
					throw new IOException("update download failed: " + ftp.getReplyString());
				}
			} finally {
				// The output is closed even when the transfer fails, and this runs before the
				// catch deletes the partial file.
				if (outputStream != null) {
					outputStream.close();
				}
			}
		} catch (Exception e) {
			Log.e("==ftp download==", "" + e);
			// A failed download leaves no partial file for the update step to merge.
			new File(folder + "/updatedb.db").delete();
		}finally {
			// Logout and disconnect run on every path, and their own I/O errors are only printed.
			if (ftp != null) {
				try {
					ftp.logout();
					ftp.disconnect();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Fetches the same remote file as downloadAndSaveFile into updatedb.db in the update folder.
	 */
	private void ftpDownloadFile() {
		String server = "files.app.example";
		int port = 21;
		String user = "YOUR_FTP_USER";
		String pass = "YOUR_FTP_PASSWORD";

		FTPClient ftpClient = new FTPClient();
		try {
			ftpClient.connect(server, port);
			ftpClient.login(user, pass);
			ftpClient.enterLocalPassiveMode();

			ftpClient.setFileType(FTP.BINARY_FILE_TYPE);

			if (!folder.exists()) {
				folder.mkdirs();
			}
			String remoteFile2 = "/11.2.351.db";
			OutputStream outputStream2 = new BufferedOutputStream(
					new FileOutputStream(folder + "/updatedb.db"));
			ftpClient.retrieveFile(remoteFile2, outputStream2);
			InputStream inputStream2 = ftpClient
					.retrieveFileStream(remoteFile2);
			byte[] bytesArray = new byte[4096];
			int bytesRead = -1;
			while ((bytesRead = inputStream2.read(bytesArray)) != -1) {
				outputStream2.write(bytesArray, 0, bytesRead);
			}
			// completePendingCommand reads the server's final reply after a stream retrieval,
			// which the FTP client needs before it can issue further commands.
			boolean success = ftpClient.completePendingCommand();
			if (success) {
				System.out.println("File #2 has been downloaded successfully.");
			}
			outputStream2.close();
			inputStream2.close();

		} catch (IOException ex) {
			System.out.println("Error: " + ex.getMessage());
			ex.printStackTrace();
		} finally {
			try {
				// Logout is attempted only while connected, so a failed connect skips straight
				// past it.
				if (ftpClient.isConnected()) {
					ftpClient.logout();
					ftpClient.disconnect();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

}
