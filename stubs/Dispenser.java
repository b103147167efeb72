// Stand-in for the token dispenser device: listens on port 1234 of this machine, takes the
// app's connection and sends it each line typed on standard input. Run: java stubs/Dispenser.java
import java.io.*;
import java.net.*;

public class Dispenser {
    public static void main(String[] args) throws IOException {
        try (ServerSocket server = new ServerSocket(1234); Socket app = server.accept()) {
            PrintWriter out = new PrintWriter(app.getOutputStream(), true);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                out.println(line);
            }
        }
    }
}
