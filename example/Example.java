import net.calvero.workspace.windowsagent.properties.WSProperties;

// Usage: java -cp target/classes example/Example.java INSTALL_PATH KEY [VALUE]
public class Example {
	public static void main(String[] args) {
		WSProperties props = new WSProperties(args[0]);
		if(args.length > 2) {
			props.setProperty(args[1], args[2]);
			props.flushToDisk();
		}
		System.out.println(props.getProperty(args[1], WSProperties.NO_VAL));
	}
}
