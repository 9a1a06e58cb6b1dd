/*
 * STAND-IN for the update server, which cannot be had here: an FTP server (MockFtpServer) on
 * this machine that serves an update database, written by LawDatabaseBuilder from a plain input
 * file, under the remote name the About screen asks for, to the user and password it sends.
 * The About screen's host name reaches it through stubs/hosts (-Djdk.net.hosts.file).
 */
package com.ixtevan.stubs;

import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;

import java.io.File;
import java.nio.file.Files;

public class UpdateFtpServer {

	public static final String REMOTE_FILE = "/11.2.351.db";

	/** Builds the update database from input (its one "database" line) and serves it on port. */
	public static FakeFtpServer start(File input, int port) throws Exception {
		File folder = Files.createTempDirectory("update").toFile();
		LawDatabaseBuilder.build(input, folder);
		UnixFakeFileSystem fileSystem = new UnixFakeFileSystem();
		fileSystem.add(new DirectoryEntry("/"));
		FileEntry update = new FileEntry(REMOTE_FILE);
		update.setContents(Files.readAllBytes(folder.listFiles()[0].toPath()));
		fileSystem.add(update);
		FakeFtpServer server = new FakeFtpServer();
		server.setServerControlPort(port);
		server.addUserAccount(new UserAccount("YOUR_FTP_USER", "YOUR_FTP_PASSWORD", "/"));
		server.setFileSystem(fileSystem);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(new File(args[0]), 21);
		System.out.println("Update server on port 21 serving " + REMOTE_FILE);
		Thread.currentThread().join();
	}
}
