/*
 * Tree node pairing a path and user data with its parent and an assignable children iterator.
 */
package app.filetree

import java.nio.file.Path

class FileNode(val path: Path, val userData: Any?, val parent: FileNode?) {

    var children: Iterator<FileNode>? = null

}
