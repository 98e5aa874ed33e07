/*
 * An empty package-private class with no members or behavior.
 */
package com.example.windflowers.downLoad;

class DownloadPlaceholder {
}
